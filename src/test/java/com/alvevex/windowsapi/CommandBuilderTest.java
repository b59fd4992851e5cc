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
        // The value itself is the command's byte.
        assertEquals(0x12, new ConvertIntToHex().convertIntToHex(18));
        assertEquals(10, new ConvertIntToHex().convertIntToHex(10));
        assertArrayEquals(new char[]{0x1B, 0x4A, 200}, printer.variable_Size_Line_Feed(200));
    }

    @Test
    public void code128CodabarAndUpcCommandsKeepTheirBytes() {
        BT_Printer_3inch_ThermalAPI printer = new BT_Printer_3inch_ThermalAPI();

        assertArrayEquals("\u001B\u005A\u0032\u0005\u0050\u0087ABCD".toCharArray(), printer.barcode_Code_128_Only_Alpabates("ABCD"));
        assertArrayEquals("\u001B\u005A\u0032\u0005\u0050\u00881234".toCharArray(), printer.barcode_Code_128_Only_Numerics("1234"));
        assertArrayEquals("\u001B\u005A\u0032\u0005\u0050\u0089AB12".toCharArray(), printer.barcode_Code_128_Alpha_Numerics("AB12"));
        assertArrayEquals("\u001B\u005A\u0032\u0005\u0050\u00861234".toCharArray(), printer.barcode_UCC_EAN_128("1234"));
        assertArrayEquals("\u001B\u007A\u0035\u0004\u00A0\u00411234\u0054".toCharArray(), printer.barcode_Codabar("1234"));
        assertArrayEquals("\u001B\u005A\u0034\u000B\u00F003600029145".toCharArray(), printer.barcode_UPC_A("03600029145"));
    }
}
