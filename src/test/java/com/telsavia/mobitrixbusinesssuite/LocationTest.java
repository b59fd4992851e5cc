/*
 * Checks how MainActivity turns GPS fixes into JavaScript calls on its page, how its geolocation
 * prompt and JavaScript bridge answer, and what it does on teardown or with GPS off. The helper
 * gps sets the GPS provider on the shadow LocationManager before the activity starts. The helper
 * fix pushes one position and drains the main looper so queued work runs. The helper echo calls a
 * bridge method on a separate thread, drains the looper and returns the last JavaScript the
 * WebView evaluated, which is where every result is read.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Location fixes and the page's echo calls reach the page; GPS off brings up the prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telsavia.mobitrixbusinesssuite") // the app's System.currentTimeMillis follows the looper clock
public class LocationTest {

    /**
     * Returns the shadow so callers can later simulate fixes and inspect registered listeners.
     * Tests call it before the activity starts, so MainActivity sees the provider state from the
     * start.
     */
    private static ShadowLocationManager gps(boolean on) {
        ShadowLocationManager lm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return lm;
    }

    private static void fix(ShadowLocationManager lm) {
        // Every fix has the same coordinates, 12.5 and 77.25, so the expected page call is always
        // receiveAllData('12.5===77.25','longlat').
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        lm.simulateLocation(fix);
        // Idling runs whatever the location callback posted to the main thread before the caller
        // checks the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page calls the bridge on WebView's own JavaBridge thread. */
    private static String echo(MainActivity main, Runnable call) throws InterruptedException {
        // The thread is joined so the bridge call has finished before the looper is drained, and
        // anything it posted to the main thread then runs during idle.
        Thread javaBridge = new Thread(call, "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestSupport.page(main).getLastEvaluatedJavascript();
    }

    @Test
    public void fixesReachThePageEvery15sAndEchoesComeBack() throws InterruptedException {
        ShadowLocationManager lm = gps(true);
        MainActivity main = AppTestSupport.startMain();
        ShadowWebView page = AppTestSupport.page(main);
        fix(lm);
        // The first fix right after start must not reach the page yet. Only after the looper clock
        // moves 15 seconds does the next fix produce the call.
        assertNotEquals("javascript:receiveAllData('12.5===77.25','longlat');", page.getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        fix(lm);
        assertEquals("javascript:receiveAllData('12.5===77.25','longlat');", page.getLastEvaluatedJavascript());

        // the page's own geolocation is the portal's: other origins are refused
        List<String> allowed = new ArrayList<>();
        // The callback records only the origins that were granted, so the list shows which prompts
        // were allowed.
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> { if (allow) allowed.add(origin); };
        page.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://portal.example/", answer);
        page.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://other.example/", answer);
        assertEquals(Arrays.asList("https://portal.example/"), allowed);

        MainActivity.WebViewJavaScriptInterface app = AppTestSupport.bridge(main);
        // Each bridge method must wrap its argument in a javascript: URL that names a page
        // function. appUdatedInDevice maps to appUpdated, and sendFCMTokenToWeb maps to
        // sendFCMToken.
        assertEquals("javascript:retBackGPSCode('560001');", echo(main, () -> app.retBackGPSCode("560001")));
        assertEquals("javascript:retDeviceId('dev-1');", echo(main, () -> app.retDeviceId("dev-1")));
        assertEquals("javascript:sendFCMToken('tok-1');", echo(main, () -> app.sendFCMTokenToWeb("tok-1")));
        assertEquals("javascript:appUpdated('21.0.1');", echo(main, () -> app.appUdatedInDevice("21.0.1")));
    }

    @Test
    public void closingTheScreenStopsTheFixesAndTheWakeLock() {
        ShadowLocationManager lm = gps(true);
        // With every permission granted, the activity registers for location updates and takes a
        // wake lock, so both can be checked after teardown.
        AppTestSupport.grantAll();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Pausing, stopping and destroying in turn runs each lifecycle callback. Afterwards no
        // location listener may remain and the wake lock must be released.
        screen.pause().stop().destroy();
        assertEquals(0, lm.getLocationUpdateListeners().size());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void gpsOffAsksToOpenLocationSettings() {
        gps(false);
        MainActivity main = AppTestSupport.startMain();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable GPS/Location to use this application", shadowOf(prompt).getMessage().toString());
        // Clicking the positive button and idling must start the system location settings screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
