/*
 * Retargets each received broadcast intent to MainService with setComponent and starts it under a
 * wake lock through WakefulBroadcastReceiver, then reports RESULT_OK to the sender.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MMMMM","Received Message1");
        ComponentName comp = new ComponentName(context.getPackageName(), MainService.class.getName());
        startWakefulService(context, (intent.setComponent(comp)));
        setResultCode(Activity.RESULT_OK);
    }
}
