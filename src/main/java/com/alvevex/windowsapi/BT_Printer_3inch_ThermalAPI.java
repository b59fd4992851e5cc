/*
 * Builds printer text and command fragments as char arrays in which each char holds one byte value
 * from 0 to 255, ready to be concatenated and written out. Text methods return the string's bytes
 * and control methods return one control byte. Parameterised commands return a fixed prefix
 * starting with 0x1B followed by a value byte, and most barcode methods return a header carrying a
 * length count followed by codeStr. Every result passes through byteArraytoCharArray. Wherever a
 * built byte can exceed 0x7F, the bytes go through ISO-8859-1, which maps each byte to one char
 * and back unchanged.
 */
package com.alvevex.windowsapi;

import java.nio.charset.StandardCharsets;

public class BT_Printer_3inch_ThermalAPI {
	static String Hexstr="";
	static boolean flag;
	
	/**
	 * The prefix is an empty byte string, so the result is just a's bytes in the platform default
	 * charset. Under a multi-byte default such as UTF-8, a non-ASCII character yields several
	 * bytes.
	 */
	public char[] font_SansSerif_15(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    /**
     * Produces exactly the same output as font_SansSerif_15; the size in the name does not change
     * the bytes.
     */
    public char[] font_SansSerif_28(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_SansSerif_30(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }


    public char[] font_Courier_36(String a) {


        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_38(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_41(String a) {
        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_44(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_48(String a) {
        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_52(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_57(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_64(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Courier_72(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_SansSerif_48(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_SansSerif_52(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_SansSerif_57(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_SansSerif_12(String a) {

        // add '\n' for new line

        byte[] bit = {};

        String d = new String(bit);

        String text = d + a;

        byte[] cnv = text.getBytes();

        return byteArraytoCharArray(cnv);

    }

    /**
     * A single byte below 0x80 survives the default-charset String round trip unchanged, so the
     * result is one char with value 0x1c.
     */
    public char[] font_Double_Height_On() {

        byte[] bit = { 0x1c };

        String d = new String(bit);

        return byteArraytoCharArray(d.getBytes());

    }

    public char[] font_Double_Height_Off() {

        byte[] bit = { 0x1d };

        String d = new String(bit);

        return byteArraytoCharArray(d.getBytes());

    }

    /**
     * Returns an empty array, so inserting it between fragments adds nothing to the output; the
     * Emphasized pair behaves the same way.
     */
    public char[] font_Double_Height_Width_On() {

        String st = "";

        return byteArraytoCharArray(st.getBytes());

    }

    public char[] font_Double_Height_Width_Off() {

        String st = "";

        return byteArraytoCharArray(st.getBytes());

    }

    /**
     * convertIntToHex reduces lineSpacing to its low eight bits, so 30 is sent as 0x1E and 300 as
     * 0x2C. That byte follows 0x1B 0x61.
     */
    public char[] textLineSpacing(int lineSpacing) {

        byte d=new ConvertIntToHex().convertIntToHex(lineSpacing);
        byte[] bit = { 0x1b, 0x61, d };
        // ISO-8859-1 keeps a spacing byte of 0x80 or more intact, whereas a UTF-8 default round
        // trip would replace it with another character.
        String tempStr = new String(bit, StandardCharsets.ISO_8859_1);

        return byteArraytoCharArray(tempStr.getBytes(StandardCharsets.ISO_8859_1));

    }

    public char[] font_Emphasized_On() {

        String d = "";

        byte[] cnv = d.getBytes();

        return byteArraytoCharArray(cnv);

    }

    public char[] font_Emphasized_Off() {

        String d = "";

        byte[] cnv = d.getBytes();

        return byteArraytoCharArray(cnv);

    }

    /**
     * As with the other single control-byte methods, 0x0d is below 0x80 and comes through the
     * default-charset round trip as one char.
     */
    public char[] carriage_Return() {

        byte[] by = { 0x0d };

        String s = new String(by);

        byte[] byt = s.getBytes();
        return byteArraytoCharArray(byt);

    }

    public char[] BackSpace() {
        byte[] by = { 0x08 };

        String s = new String(by);

        byte[] byt = s.getBytes();

        return byteArraytoCharArray(byt);

    }

    public char[] horizontal_Tab() {

        byte[] by = { 0x09 };

        String s = new String(by);

        byte[] byt = s.getBytes();
        return byteArraytoCharArray(byt);

    }

    public char[] line_Feed() {

        byte[] by = { 0x0a };

        String s = new String(by);

        byte[] byt = s.getBytes();
        return byteArraytoCharArray(byt);

    }

    /**
     * Sends 0x1B 0x4A and then the low eight bits of variableSize, so 24 goes out as 0x18.
     */
    public char[] variable_Size_Line_Feed(int variableSize) {

        byte d=new ConvertIntToHex().convertIntToHex(variableSize);
        byte[] bit = { 0x1b, 0x4a, d };

        String st1 = new String(bit, StandardCharsets.ISO_8859_1);

        byte[] byt = st1.getBytes(StandardCharsets.ISO_8859_1);

        return byteArraytoCharArray(byt);

    }

    /**
     * Sends four bytes: the fixed 0x1B 0x51 0x4A prefix, then feedSize's low byte.
     */
    public char[] variable_Size_Reverse_Line_Feed(int feedSize) {

        byte d=new ConvertIntToHex().convertIntToHex(feedSize);
        byte[] bit = { 0x1b, 0x51, 0x4a, d };

        String st1 = new String(bit, StandardCharsets.ISO_8859_1);

        byte[] byt = st1.getBytes(StandardCharsets.ISO_8859_1);

        return byteArraytoCharArray(byt);

    }

    public char[] vertical_Tab() {

        byte[] by = { 0x0b };

        String s = new String(by);

        byte[] byt = s.getBytes();
        return byteArraytoCharArray(byt);

    }

    public char[] form_Feed() {

        byte[] by = { 0x0c };

        String s = new String(by);

        byte[] byt = s.getBytes();
        return byteArraytoCharArray(byt);

    }

    /**
     * The length byte is codeStr.length() written as hex and parsed back in base 16, so 12 gives
     * 'c' and then 12. Byte.valueOf and Byte.parseByte both throw NumberFormatException once the
     * length passes 127.
     */
    public char[] barcode_Code_39(String codeStr) {
        int val = codeStr.length();

        String hexStr = Integer.toHexString(val);

        byte d= Byte.valueOf(val+"");

        byte[] bit = { 0x1B, 0x5A, 0x31,
                Byte.parseByte(hexStr + "", 16), 0x50 };

        // Every header byte here is at most 0x7F, so the default-charset String keeps them.
        // codeStr is appended as text and encoded with the default charset.
        String st = new String(bit);

        st = st+codeStr;

        byte[] by = st.getBytes();
        return byteArraytoCharArray(by);
    }

    /**
     * Same layout as barcode_Code_39, except the second header byte is 0x7A instead of 0x5A.
     */
    public char[] barcodeOnly_Code_39(String codeStr) {
        int k = codeStr.length();

        String hexStr = Integer.toHexString(k);

        byte[] bit = { 0x1B, 0x7A, 0x31, Byte.parseByte(hexStr + "", 16),
                0x50 };

        String st = new String(bit);

        st = st + codeStr;

        byte[] by = st.getBytes();
        return byteArraytoCharArray(by);
    }

    /**
     * The count byte is one more than codeStr's length, so 'ABC' sends 4. codeStr may therefore
     * have at most 126 characters before Byte.parseByte throws.
     */
    public char[] barcode_Code_128_Only_Alpabates(String codeStr) {
        int val = codeStr.length();
        val=val+1;
        String hexStr = Integer.toHexString(val);

        byte d= Byte.valueOf(val+"");


        byte[] bit = { 0x1B, 0x5A, 0x32,
                Byte.parseByte(hexStr + "", 16), 0x50, (byte) 0x87 };

        // ISO-8859-1 keeps the 0x87 header byte as one byte. It also encodes codeStr, so any
        // character above U+00FF becomes '?'.
        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);
        return byteArraytoCharArray(by);
    }

    public char[] barcode_Code_128_Only_Numerics(String codeStr) {
        int val = codeStr.length();
        val=val+1;
        String hexStr = Integer.toHexString(val);
        byte d= Byte.valueOf(val+"");
        byte[] bit = { 0x1B, 0x5A, 0x32,
                Byte.parseByte(hexStr + "", 16), 0x50, (byte) 0x88 };

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);
        return byteArraytoCharArray(by);
    }

    /**
     * Prints the count and its hex form to standard output, then builds the same header as the
     * other Code 128 methods, ending in 0x89.
     */
    public char[] barcode_Code_128_Alpha_Numerics(String codeStr) {
        int k = codeStr.length();
        k=k+1;
        System.out.println(k);
        String hexStr = Integer.toHexString(k);
        byte u= Byte.valueOf(k+"");

        System.out.println(hexStr + "");
        byte[] bit = { 0x1B, 0x5A, 0x32,
                Byte.parseByte(hexStr + "", 16), 0x50, (byte) 0x89 };

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);
        return byteArraytoCharArray(by);
    }

    public char[] barcode_UCC_EAN_128(String codeStr) {
        int k = codeStr.length();
        k++;

        String hexStr = Integer.toHexString(k);

        byte[] bit = { 0x1B, 0x5A, 0x32,
                Byte.parseByte(hexStr + "", 16), 0x50, (byte) 0x86 };

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);
        return byteArraytoCharArray(by);
    }

    /**
     * Unlike the Code 128 methods, the count byte is codeStr's own length with nothing added.
     * barcode_UPC_E below builds identical bytes.
     */
    public char[] barcode_UPC_A(String codeStr) {

        int k = codeStr.length();

        String hexStr = Integer.toHexString(k);

        byte[] bit = { 0x1B, 0x5A, 0x34,
                Byte.parseByte(hexStr + "", 16), (byte) 0xf0 };

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);

        return byteArraytoCharArray(by);

    }

    public char[] barcode_UPC_E(String codeStr) {
        int k = codeStr.length();

        String hexStr = Integer.toHexString(k);

        byte[] bit = { 0x1B, 0x5A, 0x34,
                Byte.parseByte(hexStr + "", 16), (byte) 0xf0 };

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);

        return byteArraytoCharArray(by);

    }

    /**
     * No header is added, so the result is only codeStr's default-charset bytes. Byte.valueOf
     * still throws NumberFormatException when codeStr is longer than 127 characters.
     */
    public char[] barcode_EAN_JAN_8(String codeStr) {
        int k = codeStr.length();

        byte d= Byte.valueOf(k+"");

        byte[] bit = {};

        String st = new String(bit);

        st = st + codeStr;

        byte[] by = st.getBytes();

        return byteArraytoCharArray(by);
    }

    /**
     * Returns codeStr's default-charset bytes with nothing added.
     */
    public char[] barcode_EAN_JAN_13(String codeStr) {

        String st = "";

        st = st + codeStr;

        byte[] by = st.getBytes();

        return byteArraytoCharArray(by);
    }

    /**
     * Builds a six-byte header with the length fourth, then codeStr, then the single byte 0x54.
     * ISO-8859-1 keeps the 0xa0 header byte intact.
     */
    public char[] barcode_Codabar(String codeStr) {
        int k = codeStr.length();

        String hexStr = Integer.toHexString(k);

        byte d= Byte.valueOf(k+"");

        byte[] bit = { 0x1B, 0x7A, 0x35,
                Byte.parseByte(hexStr + "", 16), (byte) 0xa0, 0x41 };


        byte[]asci={0x54};
        String ascci=new String(asci);

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        st = st + codeStr+ascci;

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);

        return byteArraytoCharArray(by);

    }

    public char[] cancel() {

        byte[] by = { 0x18 };

        String s = new String(by);

        byte[] byt = s.getBytes();
        return byteArraytoCharArray(byt);

    }

    public char[] print_Contrast(int degree) {

        byte d=new ConvertIntToHex().convertIntToHex(degree);

        byte[] bit = { 0x1B, 0x50, d };

        String st = new String(bit, StandardCharsets.ISO_8859_1);

        byte[] by = st.getBytes(StandardCharsets.ISO_8859_1);
        return byteArraytoCharArray(by);

    }

    /**
     * Decodes pairs of hex digits into bytes, so '1BFF' gives 0x1B and 0xFF, and an odd final
     * digit is dropped. Exceptions are only logged, so a non-hex digit leaves the remaining
     * entries zero. A null becomes the text 'null' and returns two zero chars.
     */
    public char[] prepare3InchImageData(String hexdata, int startAddress) {
        byte[] bytes = null;
        try {

            hexdata = "" + hexdata;
            bytes = new byte[hexdata.length() / 2];
            // decode each pair of hex digits into one byte
            int byteIndex = 0;
            for (int j = 0; j < hexdata.length() - 1; j++) {
                int high =  Integer
                        .parseInt(hexdata.substring(j, j + 1), 16);
                int low = Integer.parseInt(hexdata.substring(j + 1,
                        j + 2), 16);
                bytes[byteIndex] = (byte) (high * 16 + low);
                byteIndex++;
                j++;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return  byteArraytoCharArray(bytes);
    }

    /**
     * Produces the same three bytes as print_Contrast(2). The value 2 is small enough to survive
     * the default-charset round trip.
     */
    public char[] print_start() {
        byte d=new ConvertIntToHex().convertIntToHex(2);
        byte[] bit = { 0x1B, 0x50, d };

        String st = new String(bit);

        byte[] by = st.getBytes();
        return byteArraytoCharArray(by);
    }

    /**
     * Masking with 0xFF maps a signed byte to 0 to 255, so (byte) 0x87, which is -121, becomes
     * char 0x87 rather than 0xFF87.
     */
    public char[] byteArraytoCharArray(byte[] barr)
    {
        char[] barrToCharr = new char[barr.length];
        for (int i = 0; i < barr.length; i++) {
            barrToCharr[i] = (char) (barr[i] & 0xFF);
        }
  return barrToCharr;
}
}
