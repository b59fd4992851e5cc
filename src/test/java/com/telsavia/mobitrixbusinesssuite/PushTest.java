/*
 * Feeds FirebaseFBMessagingService the intents FCM delivers and checks how it routes them by
 * title. A New Order stores the message in preferences, marks a web order, shows notification 999
 * with Proceed and Stop actions and queues the order alert tracks. A Cancel Message replaces the
 * notification text, an App Update queues a DownloadManager request, and a new token is saved.
 * tracksOf polls the service's tracks field because the alert fills it off the test thread. The
 * second test checks that Stop in DialogActivity ends the alert, so a following Reminder plays
 * only its own track and leaves no new thread in the test's group.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.telsavia.mobitrixbusinesssuite.retrofit.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** FCM delivers a push to FirebaseFBMessagingService, which routes it by title. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static final String BODY = "New web order accepted, now ready for processing.";

    /** The intent FCM delivers for a notification message with a data payload. */
    static Intent fcm(String title, String body) {
        // gcm.n.e set to 1 marks a notification message, so title and body are read from the
        // gcm.notification extras. The message id is built from the title's hash, and messageBody
        // carries the data payload.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234567890").putExtra("google.message_id", "0:" + title.hashCode())
                .putExtra("gcm.n.e", "1").putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body).putExtra("messageBody", "{\"orderId\":7}");
    }

    static List<Integer> tracksOf(FirebaseFBMessagingService service) throws InterruptedException {
        // Polls for up to 200 × 100 ms = 20 s until the service has recorded at least two tracks.
        // When time runs out it returns whatever is there, which may be null.
        for (int i = 0; i < 200 && (service.tracks == null || service.tracks.size() < 2); i++) {
            Thread.sleep(100);
        }
        return service.tracks;
    }

    @Test
    public void routesByTitle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Cleared first, so the assertion below shows that the New Order push is what sets it.
        APIClient.setIsWebOrder(false);
        FirebaseFBMessagingService service = Robolectric.setupService(FirebaseFBMessagingService.class);

        service.handleIntent(fcm("New Order", BODY));
        assertEquals("New Order", AppTestSupport.prefs().getString("title", null));
        assertEquals(BODY, AppTestSupport.prefs().getString("body", null));
        assertEquals("{\"orderId\":7}", AppTestSupport.prefs().getString("messageData", null));
        assertTrue(APIClient.isIsWebOrder());
        assertEquals(1, nm.getActiveNotifications().length);
        // The service posts its order notification under id 999, and the Cancel Message step finds
        // its text under the same id.
        Notification shown = shadowOf(nm).getNotification(999);
        assertEquals("Proceed", shown.actions[0].title);
        assertEquals("Stop", shown.actions[1].title);
        Intent stop = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        // Class name and the button extra are compared as one string: Stop opens DialogActivity
        // with button set to Stop.
        assertEquals(DialogActivity.class.getName() + " Stop", stop.getComponent().getClassName() + " " + stop.getStringExtra("button"));
        // A New Order must queue these two tracks in this order.
        assertEquals(Arrays.asList(R.raw.weborder_accepted_beep, R.raw.weborderaccepted), tracksOf(service));

        // A data message without a title, later on the same instance, is not the last order again.
        nm.cancelAll();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("messageBody", "{\"orderId\":8}"));
        assertEquals(0, nm.getActiveNotifications().length);

        APIClient.setIsWebOrder(false);
        service.handleIntent(fcm("Cancel Message", "Order 7 cancelled"));
        // Cancel Message reuses id 999 with its own body. It keeps the title stored by New Order
        // and does not set the web-order flag.
        assertEquals("Order 7 cancelled", shadowOf(shadowOf(nm).getNotification(999)).getContentText());
        assertEquals("New Order", AppTestSupport.prefs().getString("title", null));
        assertFalse(APIClient.isIsWebOrder());

        service.handleIntent(fcm("App Update", "A new version is ready"));
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        // The service stores the download id as a string under lastFileId, and the test parses it
        // to find the queued request.
        DownloadManager.Request request = shadowOf(dm).getRequest(Long.parseLong(AppTestSupport.prefs().getString("lastFileId", "")));
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        assertEquals("apps.vendor.example", shadowOf(request).getUri().getHost());

        service.onNewToken("token-1");
        // The token is stored in a private preferences file named _ under the key fb.
        assertEquals("token-1", app.getSharedPreferences("_", Context.MODE_PRIVATE).getString("fb", null));
    }

    /** Stop ends the order's alert loop: the next order announces only itself, on no new thread. */
    @Test
    public void stoppedAlertStaysStoppedWhenTheNextOrderArrives() throws Exception {
        // Gives every track a length of 2000 ms and records each player created, so the test can
        // see which sources were played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<MediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        FirebaseFBMessagingService service = Robolectric.setupService(FirebaseFBMessagingService.class);
        service.handleIntent(fcm("New Order", BODY));
        // Snapshot of live threads after the order alert has started. Any thread seen later but
        // not here is new.
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());

        // Building DialogActivity with button set to Stop stands for pressing the notification's
        // Stop action.
        Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("button", "Stop")).setup();
        service.handleIntent(fcm("Reminder", "Reminder, your order delivery is in 2 hours. Please prepare your order for pickup to avoid delays."));
        Set<Thread> added = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Only threads in the test's own thread group count, so threads started elsewhere by the
        // runtime are ignored.
        added.removeIf(t -> threads.contains(t) || t.getThreadGroup() != Thread.currentThread().getThreadGroup());
        DataSource reminder = DataSource.toDataSource("android.resource://" + service.getPackageName() + "/" + R.raw.yourorderdeliveryisin2hoursbeep);
        List<DataSource> played = new ArrayList<>();
        // Polls for up to 20 s, rebuilding the list of played sources each time, until the
        // reminder track shows up.
        for (int i = 0; i < 200 && !played.contains(reminder); i++) {
            Thread.sleep(100);
            played.clear();
            players.forEach(p -> { if (shadowOf(p).getDataSource() != null) played.add(shadowOf(p).getDataSource()); });
        }
        // Among all players that report a data source, the only one allowed is the reminder track.
        assertEquals(Collections.singletonList(reminder), played);
        // No thread may have appeared in the test's group since the snapshot.
        assertEquals(Collections.emptySet(), added);
    }
}
