package com.telsavia.mobitrixbusinesssuite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Shared steps for tests that start MainActivity and talk to it as the portal page does. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Grants every permission the manifest requests, where the app reads them (checkSelfPermission and
     * PackageInfo.requestedPermissionsFlags), and stores the user's consent, as PermissionActivity leaves them.
     */
    public static void grantAll() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            info.requestedPermissionsFlags[i] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
        }
        shadowOf(app).grantPermissions(info.requestedPermissions);
        prefs().edit().putBoolean("userConsent", true).commit();
    }

    /** Starts MainActivity with this intent as the system does (created, started, resumed, visible). */
    public static MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** grantAll, then MainActivity started as the launcher route opens it. */
    public static MainActivity startMain() {
        grantAll();
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.mainwebview);
    }

    /** What the app handed the page: loaded URLs, evaluated JavaScript. */
    public static ShadowWebView page(MainActivity activity) {
        return shadowOf(webView(activity));
    }

    /** The "app" object MainActivity registered on its WebView; the page's calls go here. */
    public static MainActivity.WebViewJavaScriptInterface bridge(MainActivity activity) {
        return (MainActivity.WebViewJavaScriptInterface) page(activity).getJavascriptInterface("app");
    }
}
