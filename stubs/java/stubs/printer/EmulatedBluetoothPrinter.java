/*
 * Stands in for a Bluetooth thermal printer reached over JSR-82 from a desktop. It runs on BlueCove's emulated
 * stack (bluecove-emu, its device manager in this process), which it also makes the calling thread's Bluetooth
 * stack: switchOn() adds a device that offers a serial port service on RFCOMM channel 1, accepts each
 * connection and keeps everything that arrives on it as one print job.
 */
package stubs.printer;

import com.intel.bluetooth.EmulatorTestsHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.bluetooth.LocalDevice;
import javax.bluetooth.UUID;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.StreamConnectionNotifier;

public class EmulatedBluetoothPrinter implements Runnable {
    private final BlockingQueue<String> jobs = new LinkedBlockingQueue<>();
    private final CountDownLatch listening = new CountDownLatch(1);
    private volatile String address;
    private volatile IOException failure;

    /** Makes the emulator the Bluetooth stack of the calling thread (the computer) and switches a printer on. */
    public static EmulatedBluetoothPrinter switchOn() throws Exception {
        EmulatorTestsHelper.startInProcessServer();
        EmulatorTestsHelper.useThreadLocalEmulator();
        EmulatedBluetoothPrinter printer = new EmulatedBluetoothPrinter();
        EmulatorTestsHelper.runNewEmulatorStack(printer);
        printer.listening.await(10, TimeUnit.SECONDS);
        if (printer.failure != null) {
            throw printer.failure;
        }
        return printer;
    }

    /** The printer's Bluetooth address (12 hex digits). */
    public String address() {
        return address;
    }

    /** The next whole job that reached the printer, or null when none arrives within the time given. */
    public String nextJob(long seconds) throws InterruptedException {
        return jobs.poll(seconds, TimeUnit.SECONDS);
    }

    @Override
    public void run() {
        StreamConnectionNotifier service;
        try {
            address = LocalDevice.getLocalDevice().getBluetoothAddress();
            service = (StreamConnectionNotifier) Connector.open("btspp://localhost:" + new UUID(0x1101) + ";name=Printer");
        } catch (IOException e) {
            failure = e;
            return;
        } finally {
            listening.countDown();
        }
        while (true) {
            try {
                StreamConnection connection = service.acceptAndOpen();
                Reader in = new InputStreamReader(connection.openInputStream());
                StringBuilder job = new StringBuilder();
                for (int c = in.read(); c != -1; c = in.read()) {
                    job.append((char) c);
                }
                connection.close();
                jobs.add(job.toString());
            } catch (IOException e) {
                return;
            }
        }
    }
}
