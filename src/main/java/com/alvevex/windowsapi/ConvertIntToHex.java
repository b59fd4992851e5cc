package com.alvevex.windowsapi;

public class ConvertIntToHex {

    /**
     * Reads the hex digits of the given value as a decimal byte.
     */
    public byte convertIntToHex(int a) {

        String hexStr = Integer.toHexString(a);
        byte d= Byte.valueOf(hexStr+"");

        return d;
    }
}
