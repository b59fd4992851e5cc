package com.alvevex.thermalAPI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommandBuilderTest {

    @Test
    public void fontsBarcodesAndContrastGiveThePrinterCommands() {
        Bluetooth_Printer_3inch_ThermalAPI printer = new Bluetooth_Printer_3inch_ThermalAPI();

        assertEquals("Total 42\n", printer.font_Courier_64("Total 42\n"));
        assertEquals("\u001B\u005A\u0031\u0004\u0050AB12", printer.barcode_Code_39("AB12"));
        assertEquals("\u001B\u0050\u0002", printer.print_Contrast(2));
        assertEquals(Arrays.asList("0A1B", "2C3D", "4E"), new SplitHexString().splitHexString("0A1B2C3D4E", 4));
    }

    @Test
    public void codabarCode128AndImageHeaderKeepTheirBytes() {
        Bluetooth_Printer_3inch_ThermalAPI printer = new Bluetooth_Printer_3inch_ThermalAPI();

        assertEquals("\u001B\u007A\u0035\u0006\u00A0\u00411234\u0054", printer.barcode_Codabar("1234"));
        assertEquals("\u001B\u005A\u0032\u0007\u0050\u0087ABCD", printer.barcode_Code_128_Only_Alpabates("ABCD"));
        assertEquals("\u001B\u005A\u0032\u0007\u0050\u00881234", printer.barcode_Code_128_Only_Numerics("1234"));
        assertEquals("\u001B\u005A\u0032\u0007\u0050\u0089AB12", printer.barcode_Code_128_Alpha_Numerics("AB12"));
        assertEquals("\u001B\u005A\u0032\u0007\u0050\u00861234", printer.barcode_UCC_EAN_128("1234"));
        assertEquals("\u001B\u004A\u00C8", printer.variable_Size_Line_Feed(200));
        // The height in hex, then 0x48 and the given hex digits: one byte a pair.
        assertArrayEquals(new byte[]{(byte) 0xFA, 0x48, 0x00}, printer.prepare3InchImageData("", "00", 250));
    }
}
