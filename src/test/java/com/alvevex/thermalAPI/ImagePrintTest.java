/*
 * Checks that Dynamic_ImagePrint turns a 576 x 250 two-tone PNG into one hex chunk, one 72-byte
 * line per pixel row, with dark pixels as 1 bits and light ones as 0 bits.
 */
package com.alvevex.thermalAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePrintTest {

    @Test
    public void darkPixelsBecomeOneBitsAndLightPixelsZeroBits() throws Exception {
        assertTrue(OpenCVLoader.initDebug());
        // Four blocks, dark top left and bottom right, at the printer's 576 x 250 pixels, as Robolectric's
        // bitmaps (legacy graphics, the mode that runs on x86 and Arm) keep pixels only when not scaled.
        int[] pixels = new int[576 * 250];
        for (int i = 0; i < pixels.length; i++) {
            // Black when the row is in the top half and the column in the left half, or when both
            // are in the other halves: pixel 0 is black, pixel 300 (row 0, column 300) is white.
            pixels[i] = (i / 576 < 125) == (i % 576 < 288) ? Color.BLACK : Color.WHITE;
        }
        Bitmap image = Bitmap.createBitmap(576, 250, Bitmap.Config.ARGB_8888);
        image.setPixels(pixels, 0, 576, 0, 0, 576, 250);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blocks.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> chunks = new Bluetooth_Printer_3inch_ThermalAPI().Dynamic_ImagePrint(file.getPath());

        assertEquals(1, chunks.size());
        String hex = chunks.get(0);
        // 576 pixels / 8 = 72 bytes a row, two hex digits each, so 250 x 144 = 36000 characters.
        assertEquals(250 * 72 * 2, hex.length());
        // 288 dark pixels = 36 bytes of FF, then 288 light ones = 36 bytes of 00.
        String darkThenLight = "FF".repeat(36) + "00".repeat(36);
        String lightThenDark = "00".repeat(36) + "FF".repeat(36);
        for (int row = 0; row < 250; row++) {
            assertEquals("row " + row, row < 125 ? darkThenLight : lightThenDark, hex.substring(row * 144, row * 144 + 144));
        }
    }
}
