/*
 * Starts MainActivity three times through AppTestSupport.startMain. The first start has no
 * permissions. The second comes after granting all, with a url_to_load extra that points at
 * another host. The third uses an older Android release string. Each start is checked by the next
 * started activity and by the URL the WebView last loaded.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** MainActivity loads the portal when permissions and consent are there, else sends the user to PermissionActivity. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {

    @Test
    public void loadsPortalOnlyWithPermissionsAndIgnoresForeignUrls() {
        MainActivity main = AppTestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Without permissions the activity forwards to PermissionActivity.
        assertEquals(PermissionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Cleared so the null checks below see only intents queued by the later starts.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.grantAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("url_to_load", "https://elsewhere.example/login");
        main = AppTestSupport.startMain(intent);
        // The foreign url_to_load is ignored: the portal root loads instead and no other screen is
        // started.
        assertEquals("https://portal.example", AppTestSupport.page(main).getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowBuild.setVersionRelease("8.1.0"); // Android 8.1, within the app's minSdkVersion 26
        main = AppTestSupport.startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("https://portal.example", AppTestSupport.page(main).getLastLoadedUrl());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
