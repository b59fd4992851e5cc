/*
 * Stands in for org.opencv.android.OpenCVLoader of the Android OpenCV 2.4 build: initDebug() loads the native
 * library, here the Linux x86_64 or ARMv8 one inside org.openpnp:opencv, through its loader nu.pattern.OpenCV
 * (which throws, with its reason, where it cannot). As on Android, an app calls it before its first Mat.
 */
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        nu.pattern.OpenCV.loadLocally();
        return true;
    }
}
