/*
 * Checks under Robolectric that the page's QR request starts the barcode CaptureActivity for a
 * result, and that a scanned value returned with RESULT_OK is passed to the page's getQR function
 * as a quoted string.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void scanResultReachesThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.mainwebview);
        MainActivity.WebViewJavaScriptInterface app = AppTestSupport.bridge(activity);

        app.onQRCodeClicked();

        // The scan has to be started for a result, so it is taken from the for-result queue. Its
        // intent is replayed below to deliver the answer.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text INV-42 must come back as the script getQR("INV-42");, with the value in
        // double quotes.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "INV-42"));
        assertEquals("getQR(\"INV-42\");", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
