/*
 * Tests the app-update flow started from the page bridge and from the drawer.
 * appUpdateForDeviceMatched opens a dialog only when its device id equals the stored deviceId.
 * Declining the dialog stores the update flag and the version and queues no download. Accepting it
 * queues the APK download, and the drawer's App Update item queues another download of the same
 * URL. A second test removes a queued download and checks that a later successful download still
 * starts the package installer.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Beside the version check, the page's update dialog and the drawer's App Update item. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static DownloadManager downloads() {
        return RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
    }

    /** The latest queued APK download; it is failed at once so that the app's status polling ends. */
    private static String lastDownload() {
        // The request count is one past the last index, so count minus one picks the most recently
        // queued request.
        DownloadManager.Request request = shadowOf(downloads()).getRequest(shadowOf(downloads()).getRequestCount() - 1);
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        return shadowOf(request).getUri().toString();
    }

    @Test
    public void updateDialogForThisDeviceAndTheDrawerItemDownload() {
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.prefs().edit().putString("deviceId", "dev-1").commit();
        MainActivity.WebViewJavaScriptInterface page = AppTestSupport.bridge(main);

        // A device id other than the stored dev-1 must not open any dialog.
        page.appUpdateForDeviceMatched("dev-2", "21.1");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        page.appUpdateForDeviceMatched("dev-1", "21.1");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button declines. The test then expects update "Yes" and version 21.1 to be
        // stored, and no download to be queued.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the click before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Yes 21.1", AppTestSupport.prefs().getString("update", "") + " " + AppTestSupport.prefs().getString("version", ""));
        assertEquals(0, shadowOf(downloads()).getRequestCount());

        page.appUpdateForDeviceMatched("dev-1", "21.1");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the accepted dialog's work so that its download request exists before lastDownload
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://downloads.example/app.apk", lastDownload());

        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.appUpdate, 0);
        // Two requests now exist: one from the dialog's positive button and one from the drawer
        // item.
        assertEquals(2, shadowOf(downloads()).getRequestCount());
        assertEquals("https://downloads.example/app.apk", lastDownload());
    }

    /** A download removed by the user ends its status polling, so the next update still opens the installer. */
    @Test
    public void removedDownloadLeavesTheNextUpdateItsInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new CommunicationManager(app).DownloadApp("https://downloads.example/app.apk");
        // lastFileId holds the DownloadManager id of the queued download as a decimal string.
        // Removing that id is what a user's removal looks like to the app.
        downloads().remove(Long.parseLong(AppTestSupport.prefs().getString("lastFileId", "")));

        new CommunicationManager(app).DownloadApp("https://downloads.example/app.apk");
        long next = Long.parseLong(AppTestSupport.prefs().getString("lastFileId", ""));
        // Marking the second download successful is what should lead the app to open the
        // installer.
        shadowOf(shadowOf(downloads()).getRequest(next)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Intent installer = null;
        // Waits up to about 10 s, in 100 real sleeps of 100 ms, for the installer to be started.
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(100);
            installer = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
