/*
 * Runs MediaPlayerManager over two raw tracks against ShadowMediaPlayer and records every
 * MediaPlayer created through the create listener. Idling the main looper for five minutes gives
 * the manager far more time than the plays need, so the count and final states of the players show
 * where it stops.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerManagerTest {

    @Test
    public void playsTheTwoTracksInTurnAndStopsAfterFivePlays() {
        Context context = RuntimeEnvironment.getApplication();
        // MediaInfo(2000, 0) gives each track a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        int[] tracks = {R.raw.weborder_accepted_beep, R.raw.weborderaccepted};

        new MediaPlayerManager(context, Arrays.asList(tracks[0], tracks[1])).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        // Five full plays (beep, message, beep, message, beep); the sixth start is stopped at once.
        // Every player is released once its track is done.
        assertEquals(6, players.size());
        for (int i = 0; i < players.size(); i++) {
            // Players alternate tracks: indexes 0, 2 and 4 use the beep and 1, 3 and 5 use the
            // message, so i % 2 picks the expected resource. Index 5 is the sixth start, the one
            // that is stopped.
            String uri = "android.resource://" + context.getPackageName() + "/" + tracks[i % 2];
            assertEquals(DataSource.toDataSource(uri), shadowOf(players.get(i)).getDataSource());
            // END is the state after release, so each player, the stopped one included, must have
            // been released.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(i)).getState());
        }
    }
}
