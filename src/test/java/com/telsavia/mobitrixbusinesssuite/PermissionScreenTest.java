/*
 * Drives PermissionActivity with the userConsent preference already set. Clicking a switch must
 * request that switch's permissions. A granted result is stored in preferences and disables the
 * switch. The toolbar's back arrow leads to MainActivity only when every permission is granted.
 * backArrow clicks each ImageButton child of the toolbar, and startedMain drains the
 * started-intent queue looking for MainActivity. The last test points the app at a BackendStandIn
 * server through the backend.url system property to see how a consent record with no answer is
 * handled.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;
import com.telsavia.mobitrixbusinesssuite.databinding.ActivityPermissionBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.backend.BackendStandIn;

/** After consent, each switch asks for its permissions, and the back arrow needs them all on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {

    private static void backArrow(PermissionActivity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
    }

    private static boolean startedMain(PermissionActivity screen) {
        // Each call removes one intent from the queue. The loop stops at the first MainActivity
        // intent or when the queue runs out.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) return true;
        }
        return false;
    }

    @Test
    public void switchRequestsAndStoresItsPermissionAndBackNeedsAllOn() {
        AppTestSupport.prefs().edit().putBoolean("userConsent", true).commit();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(screen.binding instanceof ActivityPermissionBindingImpl); // data binding reaches the app's mapper
        SwitchMaterial location = screen.findViewById(R.id.location);
        location.performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // The location switch must ask for coarse and fine location together, in that order.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        // The result comes back under code 101, the code this test pairs with the location switch.
        // Both grants must store Location as true and disable the switch.
        screen.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(AppTestSupport.prefs().getBoolean("Location", false));
        assertFalse(location.isEnabled());

        // Only location is granted, so going back is refused with a toast.
        backArrow(screen);
        assertEquals("All permissions required", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing()); // the user stays to set the rest
        assertFalse(startedMain(screen));

        // switches turned on, requests refused: still not enough
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Codes 101 to 105 go to the five switches in this order. Each result is a single denial
        // with no permission names.
        int code = 101;
        for (int id : new int[]{R.id.location, R.id.storage, R.id.bluetooth, R.id.microphone, R.id.camera}) {
            again.findViewById(id).performClick();
            again.onRequestPermissionsResult(code++, new String[0], new int[]{PackageManager.PERMISSION_DENIED});
        }
        backArrow(again);
        // Denials leave the permissions missing, so back must still not start MainActivity.
        assertFalse(startedMain(again));

        // With every permission granted at the package level, a fresh screen lets back go straight
        // to MainActivity.
        AppTestSupport.grantAll();
        PermissionActivity granted = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        backArrow(granted);
        assertEquals(MainActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dottedReleaseStringStillScansAndAsks() {
        // The release string takes a dotted form, 15.0. The screen must still scan granted
        // permissions and pick the media permissions for the storage switch.
        ShadowBuild.setVersionRelease("15.0");
        AppTestSupport.prefs().edit().putBoolean("userConsent", true).commit();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Marks CAMERA as granted in the package's requested-permission flags, so the scan at
        // start-up finds it and checks the camera switch.
        info.requestedPermissionsFlags[Arrays.asList(info.requestedPermissions).indexOf(Manifest.permission.CAMERA)] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(((SwitchMaterial) screen.findViewById(R.id.camera)).isChecked());
        screen.findViewById(R.id.storage).performClick();
        // On this release the storage switch must ask for the image and video media permissions,
        // in that order.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void consentRecordWithoutAnAnswerLeavesTheBoxToTick() throws Exception {
        // The previous backend.url is saved here and restored in finally, so other tests keep
        // their setting.
        String otherUrl = System.getProperty("backend.url");
        BackendStandIn backend = new BackendStandIn(0);
        System.setProperty("backend.url", backend.url());
        try {
            JsonObject unanswered = new JsonObject();
            unanswered.addProperty("deviceId", "d-11");
            // The record holds only the device id, with no consent answer.
            backend.consents.put("d-11", unanswered);
            // ANDROID_ID is set to the same id so the screen looks up this record.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "d-11");
            AppTestSupport.prefs().edit().putBoolean("userConsent", true).commit();
            PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            // The answer arrives asynchronously. The loop polls for up to 500 × 20 ms = 10 s,
            // idling the looper each time so posted results apply, and stops once userConsent
            // turns false.
            for (int i = 0; i < 500 && AppTestSupport.prefs().getBoolean("userConsent", false); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An unanswered record clears the stored consent and enables the checkbox again for
            // the user.
            assertFalse(AppTestSupport.prefs().getBoolean("userConsent", false));
            assertTrue(((CheckBox) screen.findViewById(R.id.userConsent)).isEnabled());
        } finally {
            backend.stop();
            if (otherUrl == null) System.clearProperty("backend.url"); else System.setProperty("backend.url", otherUrl);
        }
    }
}
