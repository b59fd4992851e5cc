/*
 * Sets up the default Firebase app when the Android process starts, before any activity or service
 * is created, then logs a marker.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.Application;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Log.i("MMMMMMM","Received Message3");
    }
}
