/*
 * Exercises the ways the page hands files to MainActivity: the WebView's DownloadListener for data
 * URLs, and the bridge methods sendToAndForDownload, downloadFile and shareFile. Each is checked
 * by what lands in the public Download folder and by the view or share intent the activity starts.
 * The steps share one activity and folder, so order matters: each getNextStartedActivity consumes
 * one queued intent, and the share step reuses the content URI from the earlier view intent.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PageFilesTest {

    @Test
    public void downloadsSavesOpensAndShares() throws Exception {
        // As on a device, the public Download folder lies inside external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.mainwebview);
        MainActivity.WebViewJavaScriptInterface app = AppTestSupport.bridge(activity);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        byte[] pdf = "%PDF-1.4 receipt".getBytes(StandardCharsets.US_ASCII);

        // A base64 data URL download from the page lands decoded in Downloads.
        shadowOf(webView).getDownloadListener().onDownloadStart("data:application/pdf;base64,JVBERi0xLjQgcmVjZWlwdA==", "", "", "application/pdf", 16);
        // The saved file's name is not fixed here, so the test looks for the single .pdf file. Its
        // decoded bytes must equal the pdf array exactly.
        File[] saved = downloads.listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        assertArrayEquals(pdf, Files.readAllBytes(saved[0].toPath()));

        // The given name gains a .pdf extension and is written into Downloads. The file is then
        // opened with an ACTION_VIEW intent.
        app.sendToAndForDownload(pdf, "invoice");
        assertArrayEquals(pdf, Files.readAllBytes(new File(downloads, "invoice.pdf").toPath()));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The expected content URI uses the app's package as authority and Download/invoice.pdf as
        // path.
        assertEquals(Uri.parse("content://com.telsavia.mobitrixbusinesssuite/external/Download/invoice.pdf"), view.getData());

        // a name with parent-folder steps is refused, nothing written outside Downloads
        assertThrows(IOException.class, () -> app.sendToAndForDownload(pdf, "../invoice"));
        // The check looks one folder up, where ../invoice would have resolved.
        assertFalse(new File(downloads.getParentFile(), "invoice.pdf").exists());

        // a spreadsheet keeps the extension the page gave it
        app.downloadFile(pdf, "report", "xlsx");
        assertTrue(new File(downloads, "report.xlsx").exists());
        // Drains the view intent that downloadFile queues, so the next started activity is the
        // share chooser.
        shadowOf(activity).getNextStartedActivity();

        app.shareFile(pdf, "invoice");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must be the same content URI the earlier view intent carried for
        // invoice.pdf.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
