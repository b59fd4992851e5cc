package com.alvevex.windowsapi;

public class ConvertIntToHex {

    /**
     * Reads the hex digits of the given value back as the byte they stand for.
     */
    public byte convertIntToHex(int a) {

        String hexStr = Integer.toHexString(a);
        return (byte) Integer.parseUnsignedInt(hexStr, 16);
    }
}
