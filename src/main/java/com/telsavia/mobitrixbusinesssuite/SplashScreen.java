/*
 * Shows the splash image, then, after a fixed delay, sends the user to the main screen or the
 * permission screen based on six boolean flags in the default shared preferences. The handler
 * field holds that delayed routing task so that onDestroy can cancel it.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class SplashScreen extends AppCompatActivity {

    /**
     * The delay is in milliseconds, so 3000 keeps the splash up for three seconds.
     */
    private static final int SPLASH_SCREEN_TIME_OUT = 3000;
    /**
     * Kept as a field so that onDestroy can remove the pending routing task from this same
     * handler.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

                ImageView imageView = findViewById(R.id.image);
                // Load and set the GIF using Glide
                Glide.with(this)
                        .load(R.drawable.mobitrixsplashicon)
                        .into(imageView);
                // Handler to start the next activity after the delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Entered to Main Page", "In Main Page Processes");
                        // Check the stored permission flags
                        SharedPreferences PER = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        Log.i("PER1 A",String.valueOf(PER.getBoolean("Location", false)));
                        Log.i("PER1 B",String.valueOf(PER.getBoolean("Storage", false)));
                        Log.i("PER1 C",String.valueOf(PER.getBoolean("Bluetooth", false)));
                        Log.i("PER1 D",String.valueOf(PER.getBoolean("AudioMicrophone", false)));
                        Log.i("PER1 E",String.valueOf(PER.getBoolean("CameraVideo", false)));
                        Log.i("PER1 F",String.valueOf(PER.getBoolean("PhoneNo", false)));
                        // A key that was never written reads as false, so on a first run with
                        // nothing stored the user is sent to PermissionActivity.
                        boolean LOCATION = PER.getBoolean("Location", false);
                        boolean STORAGE = PER.getBoolean("Storage", false);
                        boolean BLUE_TOOTH = PER.getBoolean("Bluetooth", false);
                        boolean AUDIO_MICROPHONE = PER.getBoolean("AudioMicrophone", false);
                        boolean CAMERA_VIDEO = PER.getBoolean("CameraVideo", false);
                        boolean PHONES_No = PER.getBoolean("PhoneNo", false);
                        // All six flags must be true; a single false, such as PhoneNo, routes to
                        // the permission screen instead.
                        if (LOCATION && STORAGE && BLUE_TOOTH && AUDIO_MICROPHONE && CAMERA_VIDEO && PHONES_No) {
                            // Start the main activity with animation
                            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                            // Uses the platform's own fade animations for the switch to
                            // MainActivity.
                            Bundle options = ActivityOptions.makeCustomAnimation(getApplicationContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                            startActivity(mainIntent, options);
                            // Finishing removes the splash from the back stack, so pressing Back
                            // from the next screen does not return here.
                            finish();
                        }else {
                            // This path starts PermissionActivity with the default transition and
                            // no custom animation.
                            startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
                            finish();

                        }
                    }
                }, SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends also drops the routing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
