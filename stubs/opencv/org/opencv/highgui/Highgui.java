/*
 * Stands in for org.opencv.highgui.Highgui of the Android OpenCV 2.4 build: from OpenCV 3 on, imwrite lives in
 * org.opencv.imgcodecs.Imgcodecs of org.openpnp:opencv, to which this hands the call.
 */
package org.opencv.highgui;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

public class Highgui {

    public static boolean imwrite(String filename, Mat img) {
        return Imgcodecs.imwrite(filename, img);
    }
}
