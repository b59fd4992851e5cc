/*
 * Drives the WebViewClient that MainActivity installs on its WebView by calling
 * shouldOverrideUrlLoading directly, one URL of each kind. Each outcome is read back from
 * Robolectric shadows: the latest toast, the WebView's last loaded URL, or the next activity the
 * screen started. The cases run in order on one activity. Each getNextStartedActivity call
 * consumes the intent the step before it queued, and the later getLastLoadedUrl checks see what
 * earlier steps loaded.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Links the page follows go through MyWebViewClient.shouldOverrideUrlLoading. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @Test
    public void upiLogoutPlainAndIntentLinks() {
        MainActivity main = AppTestSupport.startMain();
        WebView web = AppTestSupport.webView(main);
        ShadowWebView page = shadowOf(web);
        WebViewClient client = page.getWebViewClient();

        // Every case expects true, meaning the client handles the URL itself. No app that can take
        // the UPI link is installed, so the handler must fall back to this toast.
        assertTrue(client.shouldOverrideUrlLoading(web, "upi://pay?pa=shop@bank&am=10"));
        assertEquals("No UPI app found to handle payment", ShadowToast.getTextOfLatestToast());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://portal.example/orders"));
        assertEquals("https://portal.example/orders", page.getLastLoadedUrl());
        // a site off the portal opens outside the WebView, as Google accounts do
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/help"));
        // The outside site goes out as a started activity with the URL as its data. The WebView's
        // last load stays the portal page from the step before.
        assertEquals("https://other.example/help", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("https://portal.example/orders", page.getLastLoadedUrl());
        // the portal's sign-in pages stay in the WebView
        assertTrue(client.shouldOverrideUrlLoading(web, "https://authlogin.example/login"));
        assertEquals("https://authlogin.example/login", page.getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://portal.example/home?target=logout"));
        Intent tab = shadowOf(main).getNextStartedActivity();
        // The logout target is rewritten. The started intent goes to the sign-in host's logout
        // endpoint with the portal as source, and the WebView itself is sent back to the portal
        // root.
        assertEquals("https://authlogin.example/api/v1/logout?source=https://portal.example", tab.getDataString());
        assertEquals("https://portal.example", page.getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        Intent started = shadowOf(main).getNextStartedActivity();
        // Data string and package are joined so one assertion checks both: the link's scheme and
        // path become the data, and its package field becomes the target package.
        assertEquals("zxing://scan/ com.example.scanner", started.getDataString() + " " + started.getPackage());
        // an intent link reaches only what a browser link may: no named component, BROWSABLE
        assertTrue(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;component=com.example.scanner/.Scan;end"));
        started = shadowOf(main).getNextStartedActivity();
        assertNull(started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
