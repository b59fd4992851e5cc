/*
 * Runs the app against a local backend whose URL is passed through the backend.url system property
 * and restored after each test. ANDROID_ID is fixed, so the device id the app sends is known. Each
 * test drives a screen, then pumps the main looper in waitFor until the backend has recorded the
 * expected call or the app shows the result. The tests cover consent saved and read back, device
 * data with the forbidden-device page, the user token, and the delayed version check that
 * downloads only a differing version.
 */
package com.telsavia.mobitrixbusinesssuite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendStandIn;

/** The app's calls reach the backend stand-in and the app acts on its answers. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private static final String DEVICE = "5f2a9c01d3e4b7a8";
    /**
     * Holds any backend.url set before the tests, so stopBackend can put it back. Null means none
     * was set, and the property is then cleared.
     */
    private final String otherUrl = System.getProperty("backend.url");
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(0);
        // The property is set before any activity starts, so the app's calls go to this backend.
        System.setProperty("backend.url", backend.url());
        // A fixed ANDROID_ID lets the backend's maps be looked up by DEVICE.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (otherUrl == null) System.clearProperty("backend.url"); else System.setProperty("backend.url", otherUrl);
    }

    /** Retrofit answers on the main looper: run it until the condition holds (10 s at most). */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) { // the clock is Robolectric's: count the sleeps
            // The condition is checked before each idle, so one that already holds returns at once
            // without running the looper.
            if (condition.getAsBoolean()) return true;
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void consentTickedIsReadBackByTheNextPermissionScreen() throws Exception {
        PermissionActivity first = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        CheckBox box = first.findViewById(R.id.userConsent);
        assertTrue(waitFor(() -> backend.received.size() == 1)); // nothing saved yet: 500
        box.performClick();
        // The box turns disabled once the save has gone through, which is the sign that the
        // consent reached the backend.
        assertTrue(waitFor(() -> !box.isEnabled()));
        // The backend keeps consents keyed by device id, so the entry for DEVICE holds the
        // userConsent value that was sent.
        assertTrue(backend.consents.get(DEVICE).get("userConsent").getAsBoolean());

        // app data cleared: the next screen learns the consent from the backend only
        PreferenceManager.getDefaultSharedPreferences(first).edit().clear().commit();
        PermissionActivity next = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        CheckBox nextBox = next.findViewById(R.id.userConsent);
        assertTrue(waitFor(nextBox::isChecked));
        // A consent learned from the backend leaves the box checked but disabled and the location
        // switch enabled.
        assertFalse(nextBox.isEnabled());
        assertTrue(((SwitchMaterial) next.findViewById(R.id.location)).isEnabled());
        // The backend's answer is also written into the cleared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(next).getBoolean("userConsent", false));
    }

    @Test
    public void deviceDataArrivesAndAForbiddenDeviceSeesTheAdministratorPage() throws Exception {
        // The device is marked as not permitted before MainActivity starts, so the first report
        // gets the refusal.
        backend.setPermitted(DEVICE, false);
        MainActivity main = AppTestSupport.startMain();
        WebView web = main.findViewById(R.id.mainwebview);
        MainActivity.WebViewJavaScriptInterface page = AppTestSupport.bridge(main);
        page.setUserId("u-17");
        // Calling onPageFinished by hand runs the app's after-load step, which sends the device
        // data with the user id set just before.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertTrue(waitFor(() -> backend.devices.containsKey(DEVICE)));
        assertEquals("u-17", backend.devices.get(DEVICE).get("userId").getAsString());
        // The refusal replaces the page through loadData, read back here as the last loaded data.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadData() != null));
        assertTrue(shadowOf(web).getLastLoadData().data.contains("contact the administrator"));
    }

    @Test
    public void userIdAndLocFromThePageSaveTheUserToken() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        // what the app stores when Firebase hands it the FCM token (no Play services here)
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("Token", "fcm-1").commit();
        WebView web = main.findViewById(R.id.mainwebview);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // The location id arrives as the string "4"; the backend records it as the number 4.
        AppTestSupport.bridge(main).getUserIdAndLoc("u-17", "4");
        assertTrue(waitFor(() -> backend.userTokens.containsKey(DEVICE)));
        JsonObject token = backend.userTokens.get(DEVICE);
        assertEquals("fcm-1", token.get("token").getAsString());
        assertEquals("u-17", token.get("locCusId").getAsString());
        assertEquals(4, token.get("locId").getAsInt());
    }

    @Test
    public void versionCheckAfter30sDownloadsOnlyADifferingVersion() throws Exception {
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        backend.latestVersions.put("TelsaviaApp", "21.0-7"); // versionName 21.0.0: its first four characters match
        AppTestSupport.startMain();
        // Advances 30 s of looper time to reach the delayed version check without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> backend.received.stream().anyMatch(r -> r.request.equals("GET /getAndroidLatestVersionByAppName/TelsaviaApp"))));

        // 21.1-2 differs from 21.0.0 within the first four characters, so this start must queue a
        // download.
        backend.latestVersions.put("TelsaviaApp", "21.1-2");
        AppTestSupport.startMain();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> shadowOf(downloads).getRequestCount() > 0));
        assertEquals(1, shadowOf(downloads).getRequestCount()); // none for the equal version
        DownloadManager.Request apk = shadowOf(downloads).getRequest(0);
        assertEquals("https://downloads.example/app.apk", shadowOf(apk).getUri().toString());
        shadowOf(apk).setStatus(DownloadManager.STATUS_SUCCESSFUL); // the download finishes: the installer opens
        assertTrue(waitFor(() -> {
            // Drains every started activity, since other activities may have started before the
            // installer.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if ("application/vnd.android.package-archive".equals(i.getType())) return true;
            }
            return false;
        }));
    }
}
