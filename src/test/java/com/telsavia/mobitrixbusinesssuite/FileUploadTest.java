/*
 * Drives the WebView's file chooser in the three modes the page picks through
 * disableFileChhoserfunction. Camera and Video open the app's own capture dialogs, and File starts
 * the system picker. Each answer given to the page's ValueCallback is collected in answers, so
 * index n belongs to the n-th chooser call. An accepted result is a one-element Uri array and a
 * cancelled one is null. Robolectric's camera shadows get a camera and camcorder profile first;
 * without them, Video answers null at once. The second test also checks that an uncaught exception
 * still reaches the handler installed before.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    @Test
    public void cameraVideoAndFileModesAnswerThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers camera 0 and a profile for it, so the video dialog has a camera to record
        // with.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, 0, ShadowCamcorderProfile.createProfile(30, 0, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.mainwebview);
        MainActivity.WebViewJavaScriptInterface app = AppTestSupport.bridge(activity);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> page = answers::add;

        // Camera: a photo taken and accepted reaches the page as one existing file.
        app.disableFileChhoserfunction("Camera");
        chrome.onShowFileChooser(webView, page, null);
        Dialog camera = ShadowDialog.getLatestDialog();
        camera.findViewById(R.id.clickButton).performClick();
        // OK appears only after a photo has been taken.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ok).getVisibility());
        camera.findViewById(R.id.ok).performClick();
        assertEquals(1, answers.get(0).length);
        File photo = new File(answers.get(0)[0].getPath());
        assertTrue(photo.exists());

        // Camera cancelled after a shot: null, and that shot is gone.
        chrome.onShowFileChooser(webView, page, null);
        camera = ShadowDialog.getLatestDialog();
        camera.findViewById(R.id.clickButton).performClick();
        camera.findViewById(R.id.cancel).performClick();
        assertNull(answers.get(1));
        // The cancelled shot is deleted, leaving only the accepted photo in its folder.
        assertEquals(1, photo.getParentFile().list().length);

        // Video: record, stop, accept gives the recording's file URI; cancel gives null.
        app.disableFileChhoserfunction("Video");
        chrome.onShowFileChooser(webView, page, null);
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, video.findViewById(R.id.blink).getVisibility()); // no recording yet
        video.findViewById(R.id.btn_video_record).performClick();
        // The second press stops the recording started by the first.
        video.findViewById(R.id.btn_video_record).performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.ibtn_video_ok).getVisibility());
        video.findViewById(R.id.ibtn_video_ok).performClick();
        String movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath();
        // The recording is saved under the public Movies directory.
        assertTrue(answers.get(2)[0].getPath().startsWith(movies + "/"));
        chrome.onShowFileChooser(webView, page, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_video_cancel).performClick();
        assertNull(answers.get(3));

        // File: the system picker is asked, and the picked file goes back to the page.
        app.disableFileChhoserfunction("File");
        chrome.onShowFileChooser(webView, page, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is wrapped in a chooser whose EXTRA_INTENT is the GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "order.pdf");
        picked.createNewFile();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // A picked file URI reaches the page with the same path.
        assertEquals(picked.getPath(), answers.get(4)[0].getPath());

        // A document from the device's storage: its id's path is relative to the storage root.
        ComponentName storageProvider = new ComponentName("com.android.externalstorage", "Storage");
        // Registers a documents provider under the external storage authority, so the picked URI
        // is read as a storage document.
        ProviderInfo storage = shadowOf(activity.getPackageManager()).addProviderIfNotPresent(storageProvider);
        storage.authority = "com.android.externalstorage.documents";
        shadowOf(activity.getPackageManager()).addIntentFilterForProvider(storageProvider, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        chrome.onShowFileChooser(webView, page, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri(storage.authority, "primary:Download/quote-9.pdf")));
        // The document id primary:Download/quote-9.pdf is split at the colon. The part after it is
        // appended to the external storage directory, giving file:<storage>/Download/quote-9.pdf.
        assertEquals("file:" + Environment.getExternalStorageDirectory() + "/Download/quote-9.pdf", answers.get(5)[0].toString());
    }

    @Test
    public void videoWithNoCameraAnswersNullAndCrashesReachTheHandlerBefore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.mainwebview);
        List<Uri[]> answers = new ArrayList<>();
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept and restored in finally, so the test leaves the process's
        // default handler as it found it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AppTestSupport.bridge(activity).disableFileChhoserfunction("Video");
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
            // No camera is registered in this test, so the Video chooser answers once, with null.
            assertEquals(1, answers.size());
            assertNull(answers.get(0));
            // Calls whatever handler is now the default, after the app's code has run, and expects
            // the exception to land in the one set above.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
            assertEquals(1, crashes.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
