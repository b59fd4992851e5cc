/*
 * Receives push messages by overriding handleIntent, which reads a title, a body and a
 * "messageBody" data value from the intent extras and then routes on the title. Tagged
 * notifications posted by the SDK are removed first. An empty title then does nothing, and an "App
 * Update" title starts a download on the main looper. A "Cancel Message" title only posts this
 * class's notification. Any other title is saved to default shared preferences, posted as a
 * notification and announced by repeating audio. The audio loops run on one static scheduler
 * thread and share a stop flag kept in those preferences, which each tick checks before it plays.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.telsavia.mobitrixbusinesssuite.model.FCMMessages;
import com.telsavia.mobitrixbusinesssuite.retrofit.APIClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FirebaseFBMessagingService extends FirebaseMessagingService {

    /**
     * Fixed download address handed to CommunicationManager when an "App Update" message arrives.
     */
    private static final String appDownloadUrl = "https://apps.vendor.example/app.apk";
    /**
     * Default shared preferences and its editor are assigned at the start of every handleIntent
     * and read later by the playback ticks, so PlayMusic depends on handleIntent having set them
     * first.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * title, body and data are fields, cleared at the start of each message, so a message that
     * lacks these keys does not reuse the values of the previous one.
     */
    String title = "";
    String body = "";
    String data;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("newToken", token);
        // Saves the token under key "fb" in a private preferences file named "_", which is
        // separate from the default preferences the rest of this class uses, so readers must open
        // that same file.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", token).apply();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The SDK's own handling runs first, so any notification it posts during this call is
        // already active when removeFirebaseOriginalNotifications scans for tagged ones.
        super.handleIntent(intent);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        title = "";
        body = "";
        data = null;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            String receivedFCMIntent = extras.toString();
            Log.d("FCM Message Received", "handleIntent : " + receivedFCMIntent);

            // Keys are matched ignoring case. If two keys match the same field, the one iterated
            // last wins, and all other keys are only logged.
            for (String key : extras.keySet()) {
                Object receivedValue = extras.get(key);
                Log.d("FCM Message Received", "Key: " + key + " Value: " + receivedValue);
                if (key.equalsIgnoreCase("gcm.notification.title")) {
                    title = receivedValue.toString();
                    Log.d("FCM Message Received", "Message Notification Title : " + title);
                }
                if (key.equalsIgnoreCase("gcm.notification.body")) {
                    body = receivedValue.toString();
                    Log.d("FCM Message Received", "Message Notification Body : " + body);
                }
                if (key.equalsIgnoreCase("messageBody")) {
                    data = receivedValue.toString();
                    Log.i("FCM Message Received", "messageData=" + data);
                }
            }
        }

        // This runs for every intent, even one with no extras or no title, so tagged notifications
        // are cleared before this class posts its own.
        removeFirebaseOriginalNotifications();

        if (extras != null) {
            // An empty title ends handling here, for example for a message that carries only
            // "messageBody": nothing is stored, shown or played.
            if (!title.equalsIgnoreCase("")) {

                if (title.equalsIgnoreCase("App Update")) {
                    try {
                        // The download is posted to the main looper, so CommunicationManager is
                        // created and called on the UI thread rather than on this method's thread.
                        // Download failures are logged inside the runnable.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                CommunicationManager communicationManager = new CommunicationManager(getApplicationContext());
                                try {
                                    communicationManager.DownloadApp(appDownloadUrl);
                                } catch (Exception e) {
                                    Log.e("App Update", "Download failed", e);
                                }

                                Log.d("UI thread", "I am the UI thread");
                            }
                        });
                    } catch (Exception e) {

                    }
                } else {
                    // A "Cancel Message" title only replaces the notification. It neither stores
                    // the message nor touches the stop flag, so loops already scheduled keep
                    // running.
                    if (title.equalsIgnoreCase("Cancel Message")) {
                        showNotificationInTaskBar(title, body, getApplicationContext());
                    } else {
                        // data stays null if this message has no "messageBody" key.
                        editor.putString("title", title).commit();
                        editor.putString("body", body).commit();
                        editor.putString("messageData", data).commit();
                        // Each commit writes synchronously. fcmMessages holds only the latest
                        // message as JSON, with title, body and a local timestamp in 24-hour
                        // yyyy-MM-dd HH:mm:ss form, and it overwrites the previous one.
                        FCMMessages fcmMessage = new FCMMessages();
                        fcmMessage.setTitle(title);
                        fcmMessage.setBody(body);
                        fcmMessage.setOnDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        editor.putString("fcmMessages", new Gson().toJson(fcmMessage)).commit();
                        // The static web-order flag in APIClient is raised before the notification
                        // and sound start.
                        APIClient.setIsWebOrder(true);
                        showNotificationInTaskBar(title, body, getApplicationContext());
                        PlayMusic(body);
                    }
                }
            }
        }
    }

    /**
     * Holds the track list of the most recent tick. Each tick replaces it rather than appending to
     * it, and a silenced tick sets it to null.
     */
    List<Integer> tracks = new ArrayList<>();

    /**
     * One thread runs the ticks of every playback schedule, one tick at a time. loops holds the
     * schedules started since the last stop.
     */
    static final ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Because this list is static, every instance of this service shares it, so any message's
     * PlayMusic can cancel schedules that earlier messages started.
     */
    static final List<ScheduledFuture<?>> loops = new ArrayList<>();

    /**
     * Cancels the schedules a stop has ended, resets the shared stop flag, then plays audio 5
     * seconds later and every 120 seconds after that. Messages that arrive before a stop each run
     * their own repeating loop.
     */
    private void PlayMusic(String source) {
        Log.d("Message Body", "Received Message Body11 : " + source);

        try {
            // A flag other than "No" means a stop was requested since the last message, for
            // example after ticks rewrote it to "NN". This message then cancels each stored loop,
            // letting a tick that is already running finish, and empties the list.
            if (!"No".equals(preferences.getString("stopPlayingMusic", "No"))) {
                for (ScheduledFuture<?> loop : loops) {
                    loop.cancel(false);
                }
                loops.clear();
            }
            // The flag is committed as "No" before scheduling, so the first tick, 5 seconds later,
            // reads "No" and plays.
            editor.putString("stopPlayingMusic", "No").commit();

            // The future is kept so a later stop followed by a message can cancel it. Without a
            // stop, loops gains one entry per message.
            loops.add(executorService.scheduleAtFixedRate(new Runnable() {

                @Override
                public void run() {
                    // Code to be executed repeatedly
                    tracks = new ArrayList<>();
                    Log.d("Message Body", "Received Message Body12 : " + source);
                    // Writing any value other than "No" silences every loop from its next tick;
                    // the next message cancels them before it writes "No" again.
                    if ("No".equals(preferences.getString("stopPlayingMusic", "No"))) {

                        MediaPlayer mediaPlayer = new MediaPlayer();
                        // Matching trims the body and ignores case. Each known announcement text
                        // maps to a beep plus a spoken clip, or to the generic announcement. Any
                        // other body, including an empty one, falls back to the announcement
                        // alone.
                        if (source.trim().equalsIgnoreCase("New web order accepted, now ready for processing.")) {
                            tracks.add(R.raw.weborder_accepted_beep);
                            tracks.add(R.raw.weborderaccepted);
                        } else if (source.trim().equalsIgnoreCase("New order received, accept now to start processing.")) {
                            tracks.add(R.raw.weborder_accepted_beep);
                            tracks.add(R.raw.weborderreceivedaccepttoprocessfurther);
                        } else if (source.trim().equalsIgnoreCase("Reminder, your order delivery is in 2 hours. Please prepare your order for pickup to avoid delays.")) {
                            tracks.add(R.raw.yourorderdeliveryisin2hoursbeep);
                            tracks.add(R.raw.yourorderdeliveryisin2hours);
                        } else if (source.trim().equalsIgnoreCase("60-minute delay warning. Prepare your order quickly for pickup to avoid delays.")) {
                            tracks.add(R.raw.minute60delaywarningbeep);
                            tracks.add(R.raw.minute60delaywarning);
                        } else if (source.trim().equalsIgnoreCase("Critical delay warning. Only 30 minutes left to deliver your order.")) {
                            tracks.add(R.raw.minute30delaywarningbeep);
                            tracks.add(R.raw.minute30delaywarning);
                        } else if (source.trim().equalsIgnoreCase("New customized order requested, please accept to start processing.")) {
                            tracks.add(R.raw.announcement);
                        } else if (source.trim().equalsIgnoreCase("Customized order accepted, now ready for processing.")) {
                            tracks.add(R.raw.announcement);
                        } else {
                            tracks.add(R.raw.announcement);
                        }
                        mediaPlayer.release();

                        Log.d("Message Body", "Received Message Body13 : " + tracks.size());
                        if (tracks != null) {
                            // A fresh manager is built on every tick, so audio from one tick may
                            // still be sounding when the next tick, 120 seconds later, or another
                            // message's loop starts its own.
                            MediaPlayerManager mediaPlayerManager = new MediaPlayerManager(getApplicationContext(), tracks);
                            mediaPlayerManager.start();
                        }
                    }
                    else
                    {
                        tracks = null;
                        // Any value other than "No" is normalised to "NN". That is still not "No",
                        // so this loop and every other loop stay silent until PlayMusic runs
                        // again.
                        editor.putString("stopPlayingMusic", "NN").commit();
                    }
                }
            }, 5, 120, TimeUnit.SECONDS));
        } catch (Exception ex) {
            // Only exceptions from cancelling, writing the flag or scheduling are logged here. An
            // exception thrown inside a tick is not caught, and as with any
            // ScheduledExecutorService task it stops that loop's later ticks.
            Log.i("Media Player Error", "Error : " + ex.getLocalizedMessage());
        }
    }

    private void removeFirebaseOriginalNotifications() {
        // Cancels the notifications the Firebase SDK posted on its own (tagged "FCM-Notification")
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // Only this app's active notifications are returned. Those whose tag contains the
            // marker are cancelled by tag and id, and the rest are left, such as the untagged
            // id-999 notification this class posts.
            StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
            if (activeNotifications != null) {
                for (StatusBarNotification sbn : activeNotifications) {
                    Log.d("FCM StatusBarNotification", "tag/id: " + sbn.getTag() + " / " + sbn.getId());
                    String tag = sbn.getTag();
                    int id = sbn.getId();
                    if (tag != null && tag.contains("FCM-Notification")) {
                        mNotificationManager.cancel(tag, id);
                    }
                }
            }
        }
    }

    /**
     * Posts or replaces notification 999. Tapping it opens MainActivity, and its Proceed and Stop
     * buttons open DialogActivity.
     */
    private void showNotificationInTaskBar(String title, String messageBody, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Proceed and Stop target the same activity and differ only in extras, which PendingIntent
        // matching ignores, so request codes 100 and 101 keep them apart. FLAG_UPDATE_CURRENT
        // gives Proceed the latest messageBody, and FLAG_ONE_SHOT lets the tap intent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Intent proceedIntent = new Intent(context, DialogActivity.class);
        proceedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        proceedIntent.putExtra("button", "Proceed");
        proceedIntent.putExtra("messageBody", messageBody);
        PendingIntent proceedPendingIntent = PendingIntent.getActivity(context, 100, proceedIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent stopIntent = new Intent(context, DialogActivity.class);
        stopIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        stopIntent.putExtra("button", "Stop");
        PendingIntent stopPendingIntent = PendingIntent.getActivity(context, 101, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = context.getString(R.string.default_notification_channel_id);
        // setAutoCancel(false) keeps the notification after a tap. The vibrate pattern waits 1000
        // ms, then alternates 1000 ms on and 1000 ms off, giving two buzzes in total.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.mobitrixicon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(false)
                        .addAction(R.drawable.mobitrixicon, "Proceed", proceedPendingIntent)
                        .addAction(R.drawable.mobitrixicon, "Stop", stopPendingIntent)
                        .setContentIntent(pendingIntent)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 999 means each new message replaces the previous notification instead of
        // stacking a new one.
        notificationManager.notify(999 /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

    }
}
