/*
 * Handles an intent that carries a "button" extra. In every case it sets the shared preference
 * stopPlayingMusic to "Yes", and when an intent is present it cancels notification 999. If the
 * extra equals "Proceed" in any letter case, it opens MainActivity before finishing; any other
 * value just finishes.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

public class DialogActivity extends Activity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Reached","Here Reached1 : ");
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        Intent intent = getIntent();
        if(intent != null){
            Log.i("Reached","Here Reached2 : "+intent.getStringExtra("button"));
            // Comparing from the literal's side keeps a missing extra, which is null, on the else
            // branch instead of throwing.
            if("Proceed".equalsIgnoreCase(intent.getStringExtra("button"))){
                editor.putString("stopPlayingMusic","Yes").commit();
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(999);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }else{
                editor.putString("stopPlayingMusic","Yes").commit();
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(999);
                finish();
            }
        }else{
            Log.i("Reached","Here Reached3 : ");
        }
        // Runs on every path, including after finish(), because finish only schedules the
        // activity's end; when there is no intent, this is the only write.
        editor.putString("stopPlayingMusic","Yes").commit();
    }
}
