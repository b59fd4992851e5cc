/*
 * Records a video inside a non-cancelable dialog built on a host activity, using the legacy Camera
 * API with MediaRecorder. showDialog opens the camera for the current facing, picks a new output
 * path under the public Movies directory, and wires the buttons; the SurfaceHolder callbacks then
 * size the preview and start it. The record button alternates between prepareVideoRecorder plus
 * start and stopRecording. Two Timers post to the UI thread: one blinks the camera-switch button
 * while idle, and one counts elapsed time while recording; they share the isRecordingOn flag.
 * Accept hands the file URI to the listener, cancel hands it null and deletes the file, and
 * setListener has to run before showDialog because both buttons and the failure path call the
 * listener.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telsavia.mobitrixbusinesssuite.common.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class VideoCaptureDialog extends Activity implements
        SurfaceHolder.Callback {

    /**
     * toggler swaps the camera facing, direChanger only blinks while no recording runs, and blink
     * is the recording indicator that flashes with the counted seconds.
     */
    ImageButton recVideo, acceptRec, cancelRec, toggler, blink, direChanger;
    TextView timeDisp;
    /**
     * startTiming creates a new recordingTimer for each recording, while blinkTimer lives for the
     * whole dialog and is cancelled only by accept and cancel.
     */
    Timer recordingTimer, blinkTimer;
    Dialog dialog;
    MediaRecorder mRecorder;
    /**
     * The elapsed recording time, advanced once a second by the recordingTimer task on the UI
     * thread and set back to zero by stopTiming.
     */
    int seconds = 0;
    int minutes = 0;
    int hour = 0;
    /**
     * Read from the camera's current preview size in surfaceChanged and passed as the video size
     * in prepareVideoRecorder, so they stay 0 until the surface has changed at least once.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * The surface view's layout width as read in showDialog. surfaceCreated scales from this saved
     * value, not from the width it rewrites, so a re-created surface starts again from the
     * layout's width.
     */
    private int mCameraContainerWidth = 0;
    private SurfaceView mSurfaceView = null;
    private SurfaceHolder mSurfaceHolder = null;
    private Camera mCamera = null;
    /**
     * True from mRecorder.start until stopRecording, and it decides which branch the record button
     * takes; isRecordingOn below instead spans startTiming to stopTiming and is read by the blink
     * task.
     */
    private boolean mIsRecording = false;
    /**
     * Set once per showDialog call, so every recording made in one dialog writes to the same path.
     */
    String fileName = "";
    File recordFile;
    String disph, dispm, disps;
    /**
     * Used both as a facing, in getCamera, and as a camera id, in Camera.open,
     * CamcorderProfile.get and setCameraDisplayOrientation.
     */
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    Listener listener;
    /**
     * Only its parity matters: even shows the switch button, odd hides it.
     */
    Integer blinkCount = 0;
    Boolean isRecordingOn = false;

    public void showDialog(Activity activity, String text) {
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot close the dialog; only the accept and cancel handlers dismiss it.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.videocameralayout);
        this.recVideo = this.dialog.findViewById(R.id.btn_video_record);
        this.recVideo.setImageResource(R.drawable.btn_video_start);
        this.acceptRec = this.dialog.findViewById(R.id.ibtn_video_ok);
        this.cancelRec = this.dialog.findViewById(R.id.ibtn_video_cancel);
        this.blink = this.dialog.findViewById(R.id.blink);
        this.direChanger = this.dialog.findViewById(R.id.direChanger);
        this.mSurfaceView = this.dialog.findViewById(R.id.sv_recorder_preview);
        this.toggler = this.dialog.findViewById(R.id.toggler);
        this.timeDisp = this.dialog.findViewById(R.id.tv_recorder_message);

        // Accept stays hidden until a recording has been stopped, when the record handler shows
        // it.
        this.acceptRec.setVisibility(View.INVISIBLE);
        try {
            // This replaces the process-wide default handler, so an uncaught exception on any
            // thread releases the recorder and camera, and then goes on to the previous handler.
            final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                public void uncaughtException(Thread thread, Throwable throwable) {
                    VideoCaptureDialog.this.releaseMediaRecorder();
                    VideoCaptureDialog.this.releaseCamera();
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, throwable);
                    }
                }
            });
            this.isRecordingOn = false;
            // getCamera returns null when no camera has this facing. The next line then throws
            // into the outer catch, which answers the listener as on cancel and shows no dialog.
            this.mCamera = getCamera();
            this.mCamera.setDisplayOrientation(90);
            // The holder callbacks (surfaceCreated, surfaceChanged, surfaceDestroyed) run once the
            // dialog is shown, and they size the preview, start it and later free the camera.
            this.mSurfaceHolder = this.mSurfaceView.getHolder();
            this.mSurfaceHolder.addCallback(this);
            this.mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            this.blink.setVisibility(View.INVISIBLE);
            // Captured before surfaceCreated overwrites this same width.
            this.mCameraContainerWidth = this.mSurfaceView.getLayoutParams().width;
            // Each branch builds the Movies directory path, a fixed prefix, a random UUID and
            // ".mp4", so each call of showDialog gets a fresh name.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                this.fileName = new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()).append("/movie-202020").append(UUID.randomUUID().toString()).append(".mp4").toString();
            } else {
                this.fileName = new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()).append("/movie-202020").append(UUID.randomUUID().toString()).append(".mp4").toString();
            }
            // Only names the path; the file exists once MediaRecorder has written to it.
            recordFile = new File(this.fileName);
            this.timeDisp.setTextColor(Color.GREEN);
            this.mSurfaceHolder.setKeepScreenOn(true);
            // Replaces the fixed 90 set above with a value computed from the sensor orientation
            // and the display rotation.
            setCameraDisplayOrientation(this, this.cameraFacing, this.mCamera);
            this.blinkTimer = new Timer();
            this.blinkCount = 0;
            // Blinks the camera switch button every second while not recording
            this.blinkTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    VideoCaptureDialog.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!VideoCaptureDialog.this.isRecordingOn) {
                                // Counts 0, 1, 2, 3 give visible, hidden, visible, hidden, so the
                                // button is on for one second and off for the next.
                                if (VideoCaptureDialog.this.blinkCount % 2 == 0) {
                                    VideoCaptureDialog.this.direChanger.setVisibility(View.VISIBLE);
                                    VideoCaptureDialog.this.blinkCount = 1 + VideoCaptureDialog.this.blinkCount;
                                    return;
                                }
                                VideoCaptureDialog.this.direChanger.setVisibility(View.INVISIBLE);
                                VideoCaptureDialog.this.blinkCount = 1 + VideoCaptureDialog.this.blinkCount;
                                return;
                            }
                            // Resetting to 0 during a recording makes the blinking start from
                            // visible once stopTiming clears isRecordingOn.
                            VideoCaptureDialog.this.blinkCount = 0;
                            VideoCaptureDialog.this.direChanger.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }, 0L, 1000L);
            // Stops and releases the current camera, flips the facing, reopens by that value as an
            // id and reattaches the preview to the same holder. The record handler disables this
            // button while recording, when the recorder holds the unlocked camera.
            this.toggler.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    VideoCaptureDialog.this.mCamera.stopPreview();
                    VideoCaptureDialog.this.mCamera.release();
                    if (VideoCaptureDialog.this.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        VideoCaptureDialog.this.cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    } else {
                        VideoCaptureDialog.this.cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                    }
                    VideoCaptureDialog.this.mCamera = Camera.open(VideoCaptureDialog.this.cameraFacing);
                    VideoCaptureDialog.this.mCamera.setDisplayOrientation(90);
                    // Recomputes the orientation for the new sensor, since front and back sensors
                    // differ and the front preview is mirrored.
                    VideoCaptureDialog.setCameraDisplayOrientation(VideoCaptureDialog.this, VideoCaptureDialog.this.cameraFacing, VideoCaptureDialog.this.mCamera);
                    try {
                        VideoCaptureDialog.this.mCamera.setPreviewDisplay(VideoCaptureDialog.this.mSurfaceHolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    VideoCaptureDialog.this.mCamera.startPreview();
                }
            });
            // While recording, this restores the idle controls and then stops the recorder and the
            // counter. Otherwise it prepares a recorder and, only if that succeeds, switches to
            // the recording controls, starts the counter and starts the recorder.
            this.recVideo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (VideoCaptureDialog.this.mIsRecording) {
                        Log.i("CAMERA ON","Started recording1");
                        VideoCaptureDialog.this.recVideo.setImageResource(R.drawable.btn_video_start);
                        VideoCaptureDialog.this.timeDisp.setText("00:00:00");
                        VideoCaptureDialog.this.timeDisp.setTextColor(Color.GREEN);
                        // Switching, accepting and cancelling become possible again only after a
                        // recording has been stopped.
                        VideoCaptureDialog.this.toggler.setEnabled(true);
                        VideoCaptureDialog.this.acceptRec.setVisibility(View.VISIBLE);
                        VideoCaptureDialog.this.cancelRec.setVisibility(View.VISIBLE);
                        VideoCaptureDialog.this.toggler.setVisibility(View.VISIBLE);
                        VideoCaptureDialog.this.stopRecording();
                        VideoCaptureDialog.this.stopTiming();
                    }else{
                        Log.i("CAMERA ON","Started recording2");
                        // prepareVideoRecorder has already unlocked the camera by the time it can
                        // fail, and releaseMediaRecorder in the else branch locks it again when a
                        // recorder exists.
                        if (VideoCaptureDialog.this.prepareVideoRecorder()) {
                            Log.i("CAMERA ON","Started recording3");
                            VideoCaptureDialog.this.recVideo.setImageResource(R.drawable.btn_video_stop);
                            VideoCaptureDialog.this.timeDisp.setText("00:00:00");
                            VideoCaptureDialog.this.timeDisp.setTextColor(Color.RED);
                            // Camera switching is blocked for the length of the recording.
                            VideoCaptureDialog.this.toggler.setEnabled(false);
                            VideoCaptureDialog.this.startTiming();
                            VideoCaptureDialog.this.acceptRec.setVisibility(View.INVISIBLE);
                            VideoCaptureDialog.this.cancelRec.setVisibility(View.INVISIBLE);
                            VideoCaptureDialog.this.toggler.setVisibility(View.INVISIBLE);
                            VideoCaptureDialog.this.mRecorder.start();
                            Log.i("CAMERA ON","Started recording2");
                            VideoCaptureDialog.this.mIsRecording = true;
                        } else {
                            VideoCaptureDialog.this.releaseMediaRecorder();
                        }
                    }
                }
            });
            // The stop branch covers a recording that is still running. Then a one-element URI
            // array goes to the listener, and the blink timer is cancelled before the dialog
            // closes.
            this.acceptRec.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Log.i("File Recorded", " Stopped As ");
                    if (VideoCaptureDialog.this.mIsRecording) {
                        VideoCaptureDialog.this.timeDisp.setText("00:00:00");
                        VideoCaptureDialog.this.timeDisp.setTextColor(Color.GREEN);
                        VideoCaptureDialog.this.stopRecording();
                        VideoCaptureDialog.this.toggler.setEnabled(true);
                    }
                    // The check looks only at the path, so the URI is passed whether or not a
                    // recording was written. Example: "/x/Movies/a.mp4" becomes
                    // "file:/x/Movies/a.mp4".
                    if ((VideoCaptureDialog.this.recordFile != null) && (!StringUtil.isEmpty(VideoCaptureDialog.this.recordFile.getAbsolutePath()))) {
                        Log.i("File Recorded", "As " + VideoCaptureDialog.this.recordFile.getAbsolutePath());
                        Uri[] uris = new Uri[1];
                        uris[0] = Uri.parse(new StringBuilder().append("file:").append(VideoCaptureDialog.this.recordFile.getAbsolutePath()).toString());
                        VideoCaptureDialog.this.listener.fileSelected(uris);
                    }
                    // Without this the blink task would keep posting UI updates after the dialog
                    // is gone.
                    VideoCaptureDialog.this.blinkTimer.cancel();
                    VideoCaptureDialog.this.dialog.dismiss();
                }
            });
            // The listener is told first, with null. The handler then stops any running recording
            // and deletes whatever this dialog recorded to fileName.
            this.cancelRec.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    VideoCaptureDialog.this.listener.fileSelected(null);
                    if (VideoCaptureDialog.this.mIsRecording) {
                        VideoCaptureDialog.this.timeDisp.setText("00:00:00");
                        VideoCaptureDialog.this.timeDisp.setTextColor(Color.GREEN);
                        VideoCaptureDialog.this.stopRecording();
                        VideoCaptureDialog.this.toggler.setEnabled(true);
                    }
                    File file = new File(VideoCaptureDialog.this.fileName);
                    if (file.exists())
                    {
                        file.delete();
                    }
                    VideoCaptureDialog.this.blinkTimer.cancel();
                    Log.i("Dialog Cancelled", "Dialog Cancelled ");
                    VideoCaptureDialog.this.dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            Log.i("ERROR OC", "ERRROR1 : " + e.getMessage());
            // Without its camera and buttons the dialog could not be closed.
            this.listener.fileSelected(null);
            return;
        }
        this.dialog.show();
    }

    private void stopRecording() {
        try {
            // stop finalizes the file. If it throws (no data recorded yet), the recorder is
            // released all the same and the recording counts as stopped.
            this.mRecorder.stop();
            releaseMediaRecorder();
            // Takes the camera back for preview and the next recording after the unlock done in
            // prepareVideoRecorder.
            this.mCamera.lock();
            Log.i("SAVED", "Recording complete");
            this.mIsRecording = false;
            this.blink.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR2 : " + e.getMessage());
            releaseMediaRecorder();
            this.mIsRecording = false;
        }
    }

    /**
     * The recorder is released before the camera because releaseMediaRecorder calls mCamera.lock,
     * which needs mCamera still set.
     */
    protected void onDestroy() {
        super.onDestroy();
        try {
            releaseMediaRecorder();
            releaseCamera();
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR3 : " + e.getMessage());
        }
    }

    /**
     * Walks the camera ids in order and opens the first one whose facing matches cameraFacing. If
     * opening fails it moves to the next matching id, and it returns null when none opens. It also
     * stores the result in mCamera.
     */
    private Camera getCamera() {
        try {

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == this.cameraFacing) {
                    try {
                        this.mCamera = Camera.open(i);
                        return this.mCamera;
                    } catch (RuntimeException e) {
                        Log.e("cameras", "Camera failed to open: " + e.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR4 : " + e.getMessage());
        }
        return null;
    }

    /**
     * Same order as onDestroy: recorder first, then camera.
     */
    protected void onPause() {
        super.onPause();
        try {
            releaseMediaRecorder();
            releaseCamera();
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR5 : " + e.getMessage());
        }
    }

    // Picks the largest portrait preview size
    private Camera.Size getBestPreviewSize(Camera.Parameters parameters) {
        // A list with only landscape sizes leaves this null. Example: 1280x720, 720x1280 and
        // 480x640 give 720x1280, whose area of 921600 beats 307200; a tie keeps the earlier size.
        Camera.Size bestSize = null;
        try {
            // The key is written into the passed parameters, so it reaches the camera only when
            // the caller applies them with setParameters.
            parameters.set("orientation", "portrait");

            Iterator iterator = parameters.getSupportedPreviewSizes().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break ;
                }

                Camera.Size candidate = (Camera.Size) iterator.next();
                if (candidate.width <= candidate.height && (bestSize == null || candidate.width * candidate.height > bestSize.width * bestSize.height)) {
                    bestSize = candidate;
                }
            }

        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR6 : " + e.getMessage());
        }
        return bestSize;
    }

    /**
     * The calls keep the order MediaRecorder requires: camera unlocked before setCamera, sources
     * before setProfile (which sets format, encoders and size), and output file and sizes before
     * prepare. It returns true only when prepare succeeds, and the record handler calls start
     * after that.
     */
    private boolean prepareVideoRecorder() {
        try {
            this.mRecorder = new MediaRecorder();
            this.mCamera.unlock();
            this.mRecorder.setCamera(this.mCamera);
            this.mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            this.mRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);
            CamcorderProfile profile = CamcorderProfile.get(this.cameraFacing, CamcorderProfile.QUALITY_LOW);
            this.mRecorder.setProfile(profile);
            this.mRecorder.setOutputFile(new File(this.fileName).getAbsolutePath());
            // Overrides the profile's size with the preview size read in surfaceChanged.
            this.mRecorder.setVideoSize(this.mPreviewWidth, this.mPreviewHeight);
            this.mRecorder.setPreviewDisplay(this.mSurfaceHolder.getSurface());
            try {
                this.mRecorder.prepare();
                return true;
            } catch (Exception e) {
                Log.i("ERRRR", "exception: " + e.getMessage());
                releaseMediaRecorder();
                return false;
            }
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR7 : " + e.getMessage());
            return false;
        }
    }

    /**
     * Nulling mRecorder makes repeated calls do nothing. lock returns the camera to this activity
     * after the unlock in prepareVideoRecorder. If mCamera is already null, lock throws after the
     * recorder has been freed, and the catch logs it.
     */
    private void releaseMediaRecorder() {
        try {
            if (this.mRecorder != null) {
                this.mRecorder.reset();
                this.mRecorder.release();
                this.mRecorder = null;
                this.mCamera.lock();
            }
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR8 : " + e.getMessage());
        }
    }

    /**
     * Clearing the field after release makes a second call do nothing; onPause, onDestroy,
     * surfaceDestroyed and the uncaught handler can all reach here.
     */
    private void releaseCamera() {
        try {
            if (this.mCamera != null) {
                this.mCamera.release();
                this.mCamera = null;
            }
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR9 : " + e.getMessage());
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The recording hint and the portrait key written by getBestPreviewSize are applied
            // together by the setParameters call. The chosen size only scales the view's width and
            // is not set as the camera's preview size.
            Camera.Parameters parameters = this.mCamera.getParameters();
            parameters.setRecordingHint(true);
            Camera.Size bestPreviewSize = getBestPreviewSize(parameters);
            this.mCamera.setParameters(parameters);
            // Scaled by the container: preview 720x1280 in a 360-wide container gives
            // 1280 * 360 / 720 = 640, and in a 500-wide one 1280 * 500 / 720 = 888. A null best
            // size ends in the catch.
            this.mSurfaceView.getLayoutParams().width = bestPreviewSize.height * mCameraContainerWidth / bestPreviewSize.width;
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR10 : " + e.getMessage());
        }
    }
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the camera's preview size for the recorder, then restarts the preview on the holder.
     * The preview is stopped before the display is set again, so the camera does not keep drawing
     * to the old surface while it is swapped.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            this.mPreviewHeight = this.mCamera.getParameters().getPreviewSize().height;
            this.mPreviewWidth = this.mCamera.getParameters().getPreviewSize().width;
            this.mCamera.stopPreview();
            try {
                this.mCamera.setPreviewDisplay(this.mSurfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.mCamera.startPreview();
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR11 : " + e.getMessage());
        }
    }

    /**
     * A running recording is stopped first so the file is finalized before the recorder and the
     * camera are freed.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (this.mIsRecording) {
                stopRecording();
            }
            releaseMediaRecorder();
            releaseCamera();
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR12 : " + e.getMessage());
        }
    }

    /**
     * cameraId is used as a camera id. Example: back sensor at 90 with display rotation 90 gives (90 -
     * 90 + 360) % 360 = 0. Front sensor at 270 with rotation 0 gives (270 + 0) % 360 = 270, then
     * (360 - 270) % 360 = 90 to offset the mirrored preview.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            // The display rotation is turned into degrees; a value outside the four cases keeps 0.
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;

            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }

            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                result = (info.orientation - degrees + 360) % 360;
            }
            // An id with no camera info makes getCameraInfo throw, and the catch then leaves the
            // orientation as it was.
            camera.setDisplayOrientation(result);
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR13 : " + e.getMessage());
        }
    }

    /**
     * Setting isRecordingOn makes the blink task hide the switch button. A new Timer is made each
     * time because a cancelled Timer cannot take new tasks.
     */
    private void startTiming() {
        try {
            this.blink.setVisibility(View.VISIBLE);
            this.timeDisp.setVisibility(View.VISIBLE);
            this.isRecordingOn = true;
            this.recordingTimer = new Timer();
            this.recordingTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    VideoCaptureDialog.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // The indicator shows on even counts and hides on odd ones, so it
                            // flashes once every two seconds.
                            if (VideoCaptureDialog.this.seconds % 2 == 0) {
                                VideoCaptureDialog.this.blink.setVisibility(View.VISIBLE);
                            } else {
                                VideoCaptureDialog.this.blink.setVisibility(View.INVISIBLE);
                            }
                            // Each part is zero-padded to two digits, so hour 0, minutes 5 and
                            // seconds 7 display as "00:05:07".
                            if (VideoCaptureDialog.this.seconds < 10) {
                                VideoCaptureDialog.this.disps = ("0" + String.valueOf(VideoCaptureDialog.this.seconds));
                            } else {
                                VideoCaptureDialog.this.disps = String.valueOf(VideoCaptureDialog.this.seconds);
                            }
                            if (VideoCaptureDialog.this.minutes < 10) {
                                VideoCaptureDialog.this.dispm = ("0" + String.valueOf(VideoCaptureDialog.this.minutes));
                            } else {
                                VideoCaptureDialog.this.dispm = String.valueOf(VideoCaptureDialog.this.minutes);
                            }
                            if (VideoCaptureDialog.this.hour < 10) {
                                VideoCaptureDialog.this.disph = ("0" + String.valueOf(VideoCaptureDialog.this.hour));
                            } else {
                                VideoCaptureDialog.this.disph = String.valueOf(VideoCaptureDialog.this.hour);
                            }
                            VideoCaptureDialog.this.timeDisp.setText(VideoCaptureDialog.this.disph + ":" + VideoCaptureDialog.this.dispm + ":" + VideoCaptureDialog.this.disps);
                            // The current count is shown first and then advanced. When seconds
                            // reaches 59, the text is rewritten at once with 59, seconds drops to
                            // 0 and minutes goes up, so the next tick shows the new minute at
                            // ":00".
                            VideoCaptureDialog.this.seconds++;
                            if (VideoCaptureDialog.this.seconds == 59) {
                                if (VideoCaptureDialog.this.seconds < 10) {
                                    VideoCaptureDialog.this.disps = ("0" + String.valueOf(VideoCaptureDialog.this.seconds));
                                } else {
                                    VideoCaptureDialog.this.disps = String.valueOf(VideoCaptureDialog.this.seconds);
                                }
                                if (VideoCaptureDialog.this.minutes < 10) {
                                    VideoCaptureDialog.this.dispm = ("0" + String.valueOf(VideoCaptureDialog.this.minutes));
                                } else {
                                    VideoCaptureDialog.this.dispm = String.valueOf(VideoCaptureDialog.this.minutes);
                                }
                                if (VideoCaptureDialog.this.hour < 10) {
                                    VideoCaptureDialog.this.disph = ("0" + String.valueOf(VideoCaptureDialog.this.hour));
                                } else {
                                    VideoCaptureDialog.this.disph = String.valueOf(VideoCaptureDialog.this.hour);
                                }
                                VideoCaptureDialog.this.timeDisp.setText(VideoCaptureDialog.this.disph + ":" + VideoCaptureDialog.this.dispm + ":" + VideoCaptureDialog.this.disps);
                                VideoCaptureDialog.this.seconds = 0;
                                VideoCaptureDialog.this.minutes++;
                            }
                            // Checked on every tick after the seconds step. Example: minutes 58
                            // and seconds 58 become 59 and 0, then minutes 59, so this block shows
                            // "hh:59:00" and moves to hour + 1 with minutes and seconds at 0.
                            if (VideoCaptureDialog.this.minutes == 59) {
                                if (VideoCaptureDialog.this.seconds < 10) {
                                    VideoCaptureDialog.this.disps = ("0" + String.valueOf(VideoCaptureDialog.this.seconds));
                                } else {
                                    VideoCaptureDialog.this.disps = String.valueOf(VideoCaptureDialog.this.seconds);
                                }
                                if (VideoCaptureDialog.this.minutes < 10) {
                                    VideoCaptureDialog.this.dispm = ("0" + String.valueOf(VideoCaptureDialog.this.minutes));
                                } else {
                                    VideoCaptureDialog.this.dispm = String.valueOf(VideoCaptureDialog.this.minutes);
                                }
                                if (VideoCaptureDialog.this.hour < 10) {
                                    VideoCaptureDialog.this.disph = ("0" + String.valueOf(VideoCaptureDialog.this.hour));
                                } else {
                                    VideoCaptureDialog.this.disph = String.valueOf(VideoCaptureDialog.this.hour);
                                }
                                VideoCaptureDialog.this.timeDisp.setText(VideoCaptureDialog.this.disph + ":" + VideoCaptureDialog.this.dispm + ":" + VideoCaptureDialog.this.disps);
                                VideoCaptureDialog.this.seconds = 0;
                                VideoCaptureDialog.this.minutes = 0;
                                VideoCaptureDialog.this.hour++;
                                return;
                            }
                        }
                    });
                }
            }, 0L, 1000L);
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR14 : " + e.getMessage());
        }
    }

    /**
     * Cancels the counting timer and resets the text, the count and the recording flag, so the
     * camera switch hint blinks again and the next recording counts from zero.
     */
    private void stopTiming() {
        try {
            this.timeDisp.setText("00:00:00");
            // The recordingTimer created in startTiming is used here, so a stop with no earlier
            // start throws and the catch logs it.
            this.recordingTimer.cancel();
            this.isRecordingOn = false;
            this.seconds = 0;
            this.minutes = 0;
            this.hour = 0;
            this.blink.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.i("ERROR OC", "ERRROR15 : " + e.getMessage());
        }
    }

    /**
     * Compares the default display's width and height: equal gives 3, taller than wide gives 1,
     * wider than tall gives 2, and any exception gives 0. Example: 1080x1920 gives 1.
     */
    public int getScreenOrientation()
    {
        int orientation;
        try
        {
            Display display = getWindowManager().getDefaultDisplay();
            if (display.getWidth() == display.getHeight())
            {
                orientation = 3;
            }
            else if(display.getWidth() < display.getHeight())
            {
                orientation = 1;
            }
            else
            {
                orientation = 2;
            }
        }
        catch (Exception e)
        {
            Log.i("ERROR OC", "ERRROR16 : " + e.getMessage());
            orientation = 0;
        }
        return orientation;
    }

    /**
     * Has to be called before showDialog, since the failure path and both the accept and cancel
     * handlers call listener.fileSelected.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
