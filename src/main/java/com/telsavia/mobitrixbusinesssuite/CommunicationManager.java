/*
 * Plays an alert tone, reads message text aloud, and downloads an APK and hands it to the package
 * installer, for callers that build it through its Context-taking constructor. The constructor
 * binds shared preferences, the public Downloads folder, DownloadManager and a TextToSpeech engine
 * that starts up asynchronously. MessageController starts a beep thread and a speech thread
 * independently, each depending on its own flag. CancelMessage stops speech. DownloadApp removes
 * any earlier mbs.apk, enqueues the new download, starts a background poller through
 * getDownloadStatus and saves the download id in preferences.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;

public class CommunicationManager extends AppCompatActivity {
    Vibrator vibrator;
    Integer counter = 0;
    Thread beepThread;
    int beepCounter;
    Integer beepCnt = 5;
    String message = "";
    TextToSpeech tts;
    DownloadManager downloadManager;
    long downloadRefId;
    Thread readThread;
    Integer readCnt = 5;
    /**
     * Stays null until the TextToSpeech init callback runs, then holds true only if the reported
     * status was SUCCESS.
     */
    Boolean textToSpeechIsInitialized;
    int readCounter;
    /**
     * Loop flag shared with the polling task in getDownloadStatus; the task resets it to false
     * when it starts and sets it to true on success, on failure or when the row is missing.
     */
    boolean finishDownload = false;
    Runnable beepRunnable = null;
    Runnable readRunnable = null;
    Handler beepHandler = null;
    Handler readHandler = null;
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Absolute path of the public Downloads directory; DownloadApp appends /mbs.apk to it.
     */
    String downloadAppLoc;

    public CommunicationManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        downloadAppLoc = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        tts = new TextToSpeech(context, status -> textToSpeechIsInitialized = status == TextToSpeech.SUCCESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each flag is compared case-insensitively with "Yes", so "yes" or "YES" turns its action on
     * and any other value skips it; a null flag throws NullPointerException at equalsIgnoreCase.
     * Both actions can run at the same time.
     */
    public void MessageController(String message, String beepYesNo, String readYesNo) {
        Log.d("FirebaseService", "BeepYesNo==" + beepYesNo);
        Log.i("recive", "Message Details: " + beepYesNo + "==8==" + readYesNo + "==8==" + message);
        if (beepYesNo.equalsIgnoreCase("Yes")) {
            beepThread = new Thread() {
                public void run() {
                    // Each beep gets a new ToneGenerator at maximum volume on the music stream;
                    // the 150 ms sleep lets the 150 ms tone finish before release frees the
                    // generator.
                    ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                    toneG.startTone(ToneGenerator.TONE_CDMA_HIGH_L, 150);
                    SystemClock.sleep(150);
                    toneG.release();
                }
            };

            beepThread.start();
        }
        if (readYesNo.equalsIgnoreCase("Yes")) {
            readThread = new Thread() {
                public void run() {
                    // QUEUE_FLUSH drops anything still queued or playing, so a new message
                    // replaces the previous one instead of waiting behind it.
                    tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);

                    if (!tts.isSpeaking()) {
                        tts.stop();
                    }
                }
            };

            readThread.start();
        }
    }

    /**
     * Zeroes both counters, drops the handler and runnable references and stops the speech engine;
     * a beep thread that has already started is not interrupted.
     */
    public void CancelMessage() {
        readCnt = beepCnt = 0;
        readHandler = null;
        readRunnable = null;
        beepHandler = null;
        beepRunnable = null;
        tts.stop();
    }

    /**
     * The target file name is always mbs.apk, so any earlier copy is deleted first and the new
     * download takes its place.
     */
    public void DownloadApp(String appURL) throws InterruptedException, FileNotFoundException {
        Log.d("Environment", "Environment extraData0=");
        File appFile = new File(downloadAppLoc + "/mbs.apk");
        Uri downloadUri = null;
        String fileName = null;

        Log.i("File Loc", "File Loc" + appFile.getAbsolutePath() + "=== File Exist :" + appFile.exists());

        if (appFile.exists()) {
            Log.d("Environment", "Delete File=" + appFile.getPath());
            appFile.delete();
        } else {
            Log.d("Environment", "No File To Delete=" + appFile.getPath());
        }

        downloadUri = Uri.parse(appURL);
        fileName = "mbs.apk";

        Log.d("Environment", "Environment extraData1=" + appFile.getPath());

        // The second setNotificationVisibility call overrides the first, so the notification shows
        // while the download runs and stays after it completes.
        DownloadManager.Request request = new DownloadManager.Request(downloadUri)
                .setTitle(fileName)
                .setVisibleInDownloadsUi(true)
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(appFile))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);
        Log.d("Environment", "Environment extraData2=" + downloadManager.toString());
        // The id returned by enqueue is used both by the poller and by the saved preference; the
        // poller starts before the id is committed.
        downloadRefId = downloadManager.enqueue(request);
        getDownloadStatus(downloadRefId);
        Log.d("Environment", "Environment extraData3=" + appFile.getPath());
        // commit writes synchronously, so lastFileId is stored by the time this method returns.
        editor.putString("lastFileId", Long.toString(downloadRefId)).commit();
    }

    /**
     * Runs the status loop on AsyncTask's default executor rather than the calling thread,
     * querying DownloadManager by id on each pass.
     */
    private void getDownloadStatus(final long downloadRefId) {
        AsyncTask.execute(new Runnable() {
            public void run() {
                finishDownload = false;
                // Poll the download until it succeeds or fails, then launch the installer on success
                while (!finishDownload) {
                    Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadRefId));
                    if (cursor != null && cursor.moveToNext()) {
                        // Pending, running and paused states match neither branch below, so the
                        // loop queries again straight away.
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        cursor.close();

                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            finishDownload = true;
                            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                // The content URI from DownloadManager, together with
                                // FLAG_GRANT_READ_URI_PERMISSION, lets the installer read the
                                // file; FLAG_ACTIVITY_NEW_TASK is required because the stored
                                // context may not be an activity.
                                Uri uri = downloadManager.getUriForDownloadedFile(downloadRefId);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                context.startActivity(intent);
                                Log.i("Download Completed", "Installation Completed");
                            }
                        }
                    } else {
                        // No row: the download was removed, so there is nothing left to wait for.
                        finishDownload = true;
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        });
    }
}
