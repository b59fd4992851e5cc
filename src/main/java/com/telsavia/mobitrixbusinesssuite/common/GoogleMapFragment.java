package com.telsavia.mobitrixbusinesssuite.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.telsavia.mobitrixbusinesssuite.R;
import com.telsavia.mobitrixbusinesssuite.databinding.FragmentMapBinding;

/**
 * Map screen opened by the page's onMapClicked. The MapView is handed this activity's life cycle,
 * as the MapView requires.
 */
public class GoogleMapFragment extends AppCompatActivity {

    FragmentMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_map);
        binding.googleMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.googleMap.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.googleMap.onResume();
    }

    @Override
    protected void onPause() {
        binding.googleMap.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.googleMap.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.googleMap.onDestroy();
        super.onDestroy();
    }
}
