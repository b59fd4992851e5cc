/*
 * Sends text to a Bluetooth printer through the JSR-82 API. Each callPrinter call opens a btspp
 * connection to channel 1 of the given address, writes the data through an OutputStreamWriter,
 * adds a newline, and closes the writer and connection in finally. Both live in fields that each
 * call overwrites, and any failure is reported as false rather than thrown.
 */
package com.alvevex.windowsapi;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.bluetooth.LocalDevice;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

public class BluetoothConnectingMethodsImpl {

    private StreamConnection sc = null;
    private OutputStream outStream = null;
    private OutputStreamWriter pWriter = null;
    private InputStream inStream = null;
    private InputStreamReader pReader = null;
    private static LocalDevice local = null;


    /**
     * Turns each char's code into hex padded to two digits, so 'A' gives '41' and a newline gives
     * '0a'.
     */
    private String convertStringToHex(String str) {
        char[] chars = str.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            hex.append(fixLengthOf(Integer.toHexString(chars[i]), 2));
        }
        return hex.toString();
    }


    public String fixLengthOf(String s, int fLength) {
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }


    public boolean callPrinter(String blueAddress, String dataToPrint) {
       
        System.out.println("prindata::" + dataToPrint);
        boolean callPrinterSucceed = false;
        try {
            // getLocalDevice brings up the local Bluetooth stack and throws if it is unavailable;
            // the catch then leaves the result false.
            local = LocalDevice.getLocalDevice();

            // The address is upper-cased and trimmed, and the URL targets channel 1 with
            // authentication and encryption off.
            sc = (StreamConnection) Connector.open("btspp://" + blueAddress.toUpperCase().trim() + ":1;authenticate=false;encrypt=false;master=true");
                     
            outStream = sc.openOutputStream();
            // The writer uses the platform default charset, so chars above 0x7F become single
            // bytes only when that charset is single-byte.
            pWriter = new OutputStreamWriter(outStream);
            dataToPrint = dataToPrint.trim();
            pWriter.write(dataToPrint.toCharArray());
            pWriter.flush();
            // The flag is set before the trailing newline is written, so a failure on that last
            // write still returns true.
            callPrinterSucceed = true;
            pWriter.write("\n");
            pWriter.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (pWriter != null) {
                    pWriter.close();
                }
                if (sc != null) {
                    sc.close();
                }
            } catch (Exception e) {
                try {
                    sc.close();
                } catch (Exception ex) {
                }
            }

        }

        return callPrinterSucceed;

    }

    /**
     * Same as the String overload, except dataToPrint is written without trimming.
     */
    public boolean callPrinter(String blueAddress, char[] dataToPrint) {
        System.out.println("prindata::" + dataToPrint);
        boolean callPrinterSucceed = false;
        try {
            local = LocalDevice.getLocalDevice();

            sc = (StreamConnection) Connector.open("btspp://" + blueAddress.toUpperCase().trim() + ":1;authenticate=false;encrypt=false;master=true");
           
            outStream = sc.openOutputStream();
            pWriter = new OutputStreamWriter(outStream);
            pWriter.write(dataToPrint);
            pWriter.flush();
            callPrinterSucceed = true;
            pWriter.write("\n");
            pWriter.flush();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (pWriter != null) {
                    pWriter.close();
                }
                if (sc != null) {
                    sc.close();
                }
            } catch (Exception e) {
                try {
                    sc.close();
                } catch (Exception ex) {
                }
            }

        }

        return callPrinterSucceed;

    }
}
