/*
 * Inflates fragment_map through data binding and forwards onCreate, start, resume, pause, stop and
 * destroy to the MapView found in it.
 */
package com.telsavia.mobitrixbusinesssuite.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.telsavia.mobitrixbusinesssuite.R;

/**
 * Map screen opened by the page's onMapClicked. The MapView is handed this activity's life cycle,
 * as the MapView requires.
 */
public class GoogleMapFragment extends AppCompatActivity {

    ViewDataBinding binding;
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_map);
        mapView = binding.getRoot().findViewById(R.id.google_map);
        // The map gets the saved Bundle here, before any later life cycle call reaches it.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Going down, the map is told before super; going up, super runs first, so the map lives
        // inside the activity's active span.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
