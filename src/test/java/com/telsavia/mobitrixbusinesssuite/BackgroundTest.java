/*
 * Sends a push-message broadcast and follows it through the app. The receiver starts MainService
 * and holds a wake lock for it. The service goes to the foreground with notification id 1 and
 * creates its notification channel. Removing its task starts the service again and clears
 * isServiceRunning. FirebaseApp is checked as initialised before the broadcast is sent.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.util.SparseArray;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A push broadcast starts MainService in the foreground; it asks to restart when its task goes. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Test
    public void receiverStartsForegroundServiceThatRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(FirebaseApp.getApps(app).isEmpty());

        // The category set to the app's package name addresses the broadcast to this app's
        // receivers.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());
        // the receiver's own wake lock (Firebase takes and drops others on its threads meanwhile)
        SparseArray<PowerManager.WakeLock> held = ReflectionHelpers.getStaticField(WakefulBroadcastReceiver.class, "sActiveWakeLocks");
        // The receiver puts its wake lock id in the intent extra; that id keys the lock in
        // WakefulBroadcastReceiver's static map.
        assertTrue(held.get(started.getIntExtra("androidx.contentpager.content.wakelockid", 0)).isHeld());

        // Builds the service from the same intent and delivers it with flags 0 and start id 1.
        MainService service = Robolectric.buildService(MainService.class, started).create().startCommand(0, 1).get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Service is running background",
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("NOTIFICATION_CHANNEL"));

        service.onTaskRemoved(started);
        // Task removal starts another MainService.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(MainService.isServiceRunning);
    }
}
