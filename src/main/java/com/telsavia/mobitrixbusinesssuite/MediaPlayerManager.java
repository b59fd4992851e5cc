/*
 * Plays a list of raw audio resources in order, wrapping back to the start, and stops itself after
 * a fixed number of advances. With tracks [beep, voice], start plays beep, then completions play
 * voice, beep, voice, beep. The sixth playback begins when playCount is 4, so it is stopped and
 * released at once.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerManager {
    private MediaPlayer mediaPlayer;
    private List<Integer> tracks = new ArrayList<>();
    private int currentTrackIndex = 0;
    Integer playCount = 0;
    private Context context;

    public MediaPlayerManager(Context context, List<Integer> tracks) {
        this.context = context;
        this.tracks = tracks;
        this.currentTrackIndex = 0;
        initializeMediaPlayer();
        playCount = 0;
    }

    private void initializeMediaPlayer() {
        // The list must hold at least one resource, because an empty list makes tracks.get(0)
        // throw here, in the constructor.
        mediaPlayer = MediaPlayer.create(context, tracks.get(currentTrackIndex));
        mediaPlayer.setOnCompletionListener(mp -> {
            playNextTrack();
        });
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Releasing the player and setting it to null ends the chain, since no completion listener is
     * left to call playNextTrack.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playNextTrack() {
        currentTrackIndex = (currentTrackIndex + 1) % tracks.size();
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(context, tracks.get(currentTrackIndex));
        mediaPlayer.setOnCompletionListener(mp -> {
            playNextTrack();
        });
        mediaPlayer.start();
        if(playCount >= 4)
        {
            stop();
        }
        playCount = playCount + 1;
        Log.i("Playing Audio", "Playing");
    }
}
