/*
 * Runs as a foreground service whose ongoing notification opens MainActivity, and asks to be
 * started again when its task is removed. Each start request creates the notification channel
 * before calling startForeground, because the notification is built on that channel. The static
 * isServiceRunning flag tracks whether an instance is live.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class MainService extends Service {
    private String TAG = "MyService";
    private String CHANNEL_ID = "NOTIFICATION_CHANNEL";
    private static final String NOTIF_CHANNEL_ID = "Channel_Id";
    private static final int NOTIF_ID = 1;
    /**
     * Static, so it reflects the last instance: set in the constructor and on each start, cleared
     * in onTaskRemoved and onDestroy.
     */
    public static boolean isServiceRunning = false;
    SharedPreferences preferences;

    public MainService() {
        Log.d("MyService", "constructor called");
        isServiceRunning = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate called");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isServiceRunning = true;
        Log.i("Running", "App is running===" + isServiceRunning);
        createNotificationChannel();
        startCommand();
        // Returns Service's default start mode, which decides whether the system restarts the
        // service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startCommand() {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // NOTIF_ID 1 identifies the foreground notification, so a later start replaces it rather
        // than adding a second one.
        startForeground(NOTIF_ID,
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_baseline_notifications_24)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Service is running background")
                        .setContentIntent(pending).build()
        );
    }


    private void createNotificationChannel() {
        Log.d("MyService", "createNotificationChannel called");
        CharSequence name = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Creating a channel whose id already exists does not add another one, so this can run on
        // every start.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MyService", "onDestroy called");
        isServiceRunning = false;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d("MyService", "onTaskRemoved called=" + isServiceRunning);
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // The restart request is queued before the flag is cleared. Its onStartCommand runs after
        // this callback returns and sets the flag back to true.
        startService(restartServiceIntent);
        super.onTaskRemoved(rootIntent);
        isServiceRunning = false;
    }
}
