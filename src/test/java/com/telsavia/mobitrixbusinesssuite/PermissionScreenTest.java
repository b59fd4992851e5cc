package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telsavia.mobitrixbusinesssuite.databinding.ActivityPermissionBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2 after consent: each switch asks for its permissions, and the back arrow needs them all on. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {

    private static void backArrow(PermissionActivity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
    }

    @Test
    public void switchRequestsAndStoresItsPermissionAndBackNeedsAllOn() {
        AppTestSupport.prefs().edit().putBoolean("userConsent", true).commit();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertTrue(screen.binding instanceof ActivityPermissionBindingImpl); // data binding reaches the app's mapper
        SwitchMaterial location = screen.findViewById(R.id.location);
        location.performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        screen.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(AppTestSupport.prefs().getBoolean("Location", false));
        assertFalse(location.isEnabled());

        backArrow(screen);
        assertEquals("All permissions required", ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }

        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        for (int id : new int[]{R.id.location, R.id.storage, R.id.bluetooth, R.id.microphone, R.id.camera}) {
            ((SwitchMaterial) again.findViewById(id)).setChecked(true);
        }
        backArrow(again);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
