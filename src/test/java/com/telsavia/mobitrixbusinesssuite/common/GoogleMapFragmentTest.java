/*
 * Checks that the page's map call starts GoogleMapFragment, and that the screen built from that
 * intent contains a MapView that is shown.
 */
package com.telsavia.mobitrixbusinesssuite.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.telsavia.mobitrixbusinesssuite.AppTestSupport;
import com.telsavia.mobitrixbusinesssuite.MainActivity;
import com.telsavia.mobitrixbusinesssuite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapFragmentTest {

    @Test
    public void mapClickOpensTheMapScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.WebViewJavaScriptInterface app = AppTestSupport.bridge(activity);

        // An empty argument is enough to open the map screen.
        app.onMapClicked("");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoogleMapFragment.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a new instance, so the map screen receives whatever
        // extras onMapClicked put on it.
        GoogleMapFragment map = Robolectric.buildActivity(GoogleMapFragment.class, started).setup().get();
        View mapView = map.findViewById(R.id.google_map);
        assertTrue(mapView instanceof MapView);
        // isShown needs the view and every parent to be visible and attached to a window, which
        // setup provides.
        assertTrue(mapView.isShown());
    }
}
