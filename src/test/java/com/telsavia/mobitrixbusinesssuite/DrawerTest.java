/*
 * Drives three items in MainActivity's drawer. Notifications is hidden until a push has gone
 * through FirebaseFBMessagingService. After that it loads the notification view, or shows a toast
 * when the login page is loaded. Permissions starts PermissionActivity and stores showPage. Clear
 * cache deletes a file stored in the app's files directory and restarts MainActivity as a new
 * task.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The drawer's Notifications (shown once a push arrived), Permissions and Clear cache items. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static Menu drawerOf(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void notificationsPermissionsAndClearCache() throws Exception {
        // A fresh start, before any push has been handled, has the item hidden.
        assertFalse(drawerOf(AppTestSupport.startMain()).findItem(R.id.notifications).isVisible());
        // Handling one message here is what makes the next start show the item.
        Robolectric.setupService(FirebaseFBMessagingService.class).handleIntent(PushTest.fcm("New Order", PushTest.BODY));
        MainActivity main = AppTestSupport.startMain();
        Menu drawer = drawerOf(main);
        assertTrue(drawer.findItem(R.id.notifications).isVisible());

        drawer.performIdentifierAction(R.id.notifications, 0);
        assertEquals("https://portal.example/message-center/messaging/view-notification",
                AppTestSupport.page(main).getLastLoadedUrl());
        // With the login page loaded, the same item only shows a toast instead of navigating.
        AppTestSupport.webView(main).loadUrl("https://portal.example/login");
        drawer.performIdentifierAction(R.id.notifications, 0);
        assertEquals("Login to view notifications", ShadowToast.getTextOfLatestToast());

        drawer.performIdentifierAction(R.id.permission, 0);
        assertEquals(PermissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppTestSupport.prefs().getBoolean("showPage", false));

        File stored = new File(main.getFilesDir(), "order.json");
        // An empty file is enough to see whether clearing removed it.
        new FileOutputStream(stored).close();
        drawer.performIdentifierAction(R.id.clearCache, 0);
        assertFalse(stored.exists());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are compared exactly, so the restart intent must carry only these two.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
    }
}
