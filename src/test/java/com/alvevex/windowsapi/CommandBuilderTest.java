package com.alvevex.windowsapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandBuilderTest {

    @Test
    public void fontsBarcodesAndContrastGiveThePrinterCommands() {
        BT_Printer_3inch_ThermalAPI printer = new BT_Printer_3inch_ThermalAPI();

        assertArrayEquals("Total 42\n".toCharArray(), printer.font_Courier_64("Total 42\n"));
        assertArrayEquals(new char[]{0x1B, 0x5A, 0x31, 4, 0x50, 'A', 'B', '1', '2'}, printer.barcode_Code_39("AB12"));
        assertArrayEquals(new char[]{0x1B, 0x50, 2}, printer.print_Contrast(2));
        // The hex digits of the value are read back as a decimal number.
        assertEquals(12, new ConvertIntToHex().convertIntToHex(18));
    }
}
