/*
 * Opens DialogActivity as a notification's Proceed or Stop action would. Each time, notification
 * 999 is posted and stopPlayingMusic is set to No first. Either button sets stopPlayingMusic to
 * Yes and cancels the notification, and only Proceed then starts MainActivity.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification's Proceed and Stop actions open DialogActivity with their "button" extra. */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    private Activity press(String button) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Notification 999 is posted so the test can see the activity cancel it.
        nm.notify(999, new Notification.Builder(app, "c").setSmallIcon(R.drawable.mobitrixicon).build());
        // Starting from No shows that the activity itself writes Yes.
        AppTestSupport.prefs().edit().putString("stopPlayingMusic", "No").commit();
        Intent intent = new Intent(app, DialogActivity.class).putExtra("button", button)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertEquals("Yes", AppTestSupport.prefs().getString("stopPlayingMusic", null));
        assertNull(shadowOf(nm).getNotification(999));
        return dialog;
    }

    @Test
    public void proceedOpensTheAppAndStopDoesNot() {
        Intent started = shadowOf(press("Proceed")).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Stop handles the music and the notification the same way but opens nothing.
        assertNull(shadowOf(press("Stop")).getNextStartedActivity());
    }
}
