/*
 * Stands in for a Bluetooth thermal printer paired with the Android device. A Robolectric shadow of
 * BluetoothDevice (add it to @Config(shadows = ...)): a printer switched on at an address reports connected
 * (isConnected) and hands out an RFCOMM socket (createRfcommSocket, which Robolectric's own shadow lacks);
 * every byte written to that socket goes on the printer's paper, which printed(address) reads back.
 */
package stubs.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(BluetoothDevice.class)
public class BluetoothPrinterDevice extends ShadowBluetoothDevice {
    /** The paper of each printer that is switched on, by address. */
    private static final Map<String, ByteArrayOutputStream> PAPER = new ConcurrentHashMap<>();

    @RealObject
    private BluetoothDevice device;

    /** Switches on the printer at this address, with empty paper. */
    public static void switchOn(String address) {
        PAPER.put(address.toUpperCase(), new ByteArrayOutputStream());
    }

    /** What the printer at this address has printed since it was switched on, a character a byte; null when off. */
    public static String printed(String address) {
        ByteArrayOutputStream paper = PAPER.get(address.toUpperCase());
        return paper == null ? null : new String(paper.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    @Implementation
    protected boolean isConnected() {
        return PAPER.containsKey(device.getAddress().toUpperCase());
    }

    @Implementation
    protected BluetoothSocket createRfcommSocket(int channel) throws IOException {
        ByteArrayOutputStream paper = PAPER.get(device.getAddress().toUpperCase());
        if (paper == null) {
            throw new IOException("Printer " + device.getAddress() + " is not switched on");
        }
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ((ShadowBluetoothSocket) Shadow.extract(socket)).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                paper.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                paper.write(b, off, len);
            }
        });
        return socket;
    }

    @Resetter
    public static void reset() {
        PAPER.clear();
        ShadowBluetoothDevice.reset();
    }
}
