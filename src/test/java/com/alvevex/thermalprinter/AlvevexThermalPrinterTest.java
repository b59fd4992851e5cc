package com.alvevex.thermalprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

import stubs.printer.BluetoothPrinterDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothPrinterDevice.class)
public class AlvevexThermalPrinterTest {
    private static final String PRINTER = "00:11:22:33:44:66";

    @Test
    public void textBytesAndImageLinesReachThePrinter() {
        BluetoothPrinterDevice.switchOn(PRINTER);
        AlvevexThermalPrinter printer = new AlvevexThermalPrinter();

        assertTrue(printer.Call_PrintertoPrint(PRINTER, "Receipt 42\n"));
        assertTrue(printer.Call_PrintertoPrint(PRINTER, new byte[]{0x1B, 0x50, 2}));
        assertTrue(printer.printDynamic2InchImage(PRINTER, Collections.singletonList("FF81")));
        assertTrue(printer.printDynamic3inchImage(PRINTER, Collections.singletonList("0FF0")));

        // Text, the bytes and the reset command, then each image line as a 12000 (2-inch) or 18000 (3-inch) byte block.
        String expected = "Receipt 42\n" + "\u001B\u0050\u0002" + "\u001B\u0063\0\0"
                + "\u00FF\u0081" + "\0".repeat(11998) + "\u000F\u00F0" + "\0".repeat(17998);
        assertEquals(expected, BluetoothPrinterDevice.printed(PRINTER));
    }

    /** A link that drops at the first byte written. */
    @Implements(BluetoothSocket.class)
    public static class DroppedLink extends ShadowBluetoothSocket {
        @Implementation
        protected OutputStream getOutputStream() {
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    throw new IOException("link dropped");
                }
            };
        }
    }

    @Test
    @Config(shadows = DroppedLink.class)
    public void aWriteThatFailsIsNotReportedAsPrinted() {
        BluetoothPrinterDevice.switchOn(PRINTER);
        AlvevexThermalPrinter printer = new AlvevexThermalPrinter();

        assertFalse(printer.Call_PrintertoPrint(PRINTER, "Receipt 42\n"));
        assertFalse(printer.Call_PrintertoPrint(PRINTER, new byte[]{0x1B, 0x50, 2}));
        assertFalse(printer.printDynamic2InchImage(PRINTER, Collections.singletonList("FF81")));
        assertFalse(printer.printDynamic3inchImage(PRINTER, Collections.singletonList("0FF0")));
    }
}
