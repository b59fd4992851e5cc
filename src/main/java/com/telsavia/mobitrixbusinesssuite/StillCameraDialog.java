/*
 * Opens a modal, untitled camera dialog for one photo. showDialog opens the camera, picks one
 * random JPEG path in the public Pictures folder and wires three buttons: capture saves the shot,
 * OK returns it as a one-element file: URI array, and cancel returns null. The surface callbacks
 * start the preview once the dialog's surface exists and release the camera when the surface goes
 * away.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Builds and shows a modal camera Dialog for taking one photo, and receives that dialog's preview
 * surface callbacks. The result goes to the Listener as a single file: URI, or null on cancel.
 */
public class StillCameraDialog implements SurfaceHolder.Callback {

    ImageButton clickButton, ok, cancel;
    Dialog dialog;
    private SurfaceView mSurfaceView = null;
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Opened in showDialog and set to null in surfaceDestroyed after release; the preview and
     * capture calls use it in between.
     */
    private Camera mCamera = null;
    File pictureFile;
    /**
     * Set through setListener before showDialog, since the camera-failure path reports through it
     * as well as both buttons.
     */
    Listener listener;

    public void showDialog(Activity activity, String text) {
        this.dialog = new Dialog(activity);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.stillcameralayout);
        this.clickButton = this.dialog.findViewById(R.id.clickButton);
        this.ok = this.dialog.findViewById(R.id.ok);
        this.cancel = this.dialog.findViewById(R.id.cancel);
        this.mSurfaceView = this.dialog.findViewById(R.id.surfaceView);

        // OK stays hidden until a capture has been written, so only a saved photo can be returned.
        this.ok.setVisibility(View.INVISIBLE);
        // One path for the dialog's lifetime, so each retake overwrites the same file; the random
        // UUID keeps separate dialogs from sharing a file.
        this.pictureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo-" + UUID.randomUUID().toString() + ".jpg");
        try {
            this.mCamera = Camera.open();
            // Rotates only the on-screen preview by 90 degrees; the JPEG bytes handed to
            // onPictureTaken are not rotated.
            this.mCamera.setDisplayOrientation(90);
            this.mSurfaceHolder = this.mSurfaceView.getHolder();
            // The preview cannot start before the surface exists, so surfaceCreated starts it.
            this.mSurfaceHolder.addCallback(this);
            this.mSurfaceHolder.setKeepScreenOn(true);
            this.clickButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    StillCameraDialog.this.mCamera.takePicture(null, null, new Camera.PictureCallback() {
                        public void onPictureTaken(byte[] data, Camera camera) {
                            try {
                                // Creates the Pictures folder if absent; the stream then truncates
                                // any earlier shot at this path.
                                StillCameraDialog.this.pictureFile.getParentFile().mkdirs();
                                FileOutputStream fos = new FileOutputStream(StillCameraDialog.this.pictureFile);
                                fos.write(data);
                                fos.close();
                                StillCameraDialog.this.ok.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                Log.i("ERROR OC", "Capture : " + e.getMessage());
                            }
                            // The preview stops with each picture; restarting it allows a retake.
                            camera.startPreview();
                        }
                    });
                }
            });
            this.ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Uri[] uris = new Uri[1];
                    // Prefixes the absolute path, so /sdcard/Pictures/photo-x.jpg becomes
                    // file:/sdcard/Pictures/photo-x.jpg.
                    uris[0] = Uri.parse("file:" + StillCameraDialog.this.pictureFile.getAbsolutePath());
                    StillCameraDialog.this.listener.fileSelected(uris);
                    StillCameraDialog.this.dialog.dismiss();
                }
            });
            this.cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Null tells the listener nothing was chosen, and the delete leaves no saved
                    // shot behind.
                    StillCameraDialog.this.listener.fileSelected(null);
                    if (StillCameraDialog.this.pictureFile.exists()) {
                        StillCameraDialog.this.pictureFile.delete();
                    }
                    StillCameraDialog.this.dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Log.i("ERROR OC", "Open : " + e.getMessage());
            // Without its camera and buttons the dialog could not be closed.
            this.listener.fileSelected(null);
            return;
        }
        // Reached only when every setup step above succeeded.
        this.dialog.show();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Runs once the surface exists; a failure is only logged, leaving the preview blank.
            this.mCamera.setPreviewDisplay(holder);
            this.mCamera.startPreview();
        } catch (Exception e) {
            Log.i("ERROR OC", "Preview : " + e.getMessage());
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Runs when the surface goes, such as on dismiss, freeing the camera for other apps; the null
     * check makes a repeat call do nothing.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (this.mCamera != null) {
                this.mCamera.stopPreview();
                this.mCamera.release();
                this.mCamera = null;
            }
        } catch (Exception e) {
            Log.i("ERROR OC", "Release : " + e.getMessage());
        }
    }

    /**
     * This must be called before the OK or cancel buttons are used.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
