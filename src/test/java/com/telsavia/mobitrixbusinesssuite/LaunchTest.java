/*
 * Launches the app through its launcher intent, which must name SplashScreen. The splash starts
 * nothing until 3 s of looper time have passed. With no permission flags stored it then starts
 * PermissionActivity, and with all six stored as true it starts MainActivity.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher starts SplashScreen, which routes after 3 s on the six stored permission flags. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        assertNotNull(splash.findViewById(R.id.image));
        // Before the delay runs out, the splash has started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advances the main looper's clock by 3 s, which fires the delayed routing without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void routesOnThePermissionFlags() {
        assertEquals(PermissionActivity.class.getName(), launch().getComponent().getClassName());

        for (String flag : new String[]{"Location", "Storage", "Bluetooth", "AudioMicrophone", "CameraVideo", "PhoneNo"}) {
            // Each flag is stored as true, so all six are set when the second launch routes.
            AppTestSupport.prefs().edit().putBoolean(flag, true).commit();
        }
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
