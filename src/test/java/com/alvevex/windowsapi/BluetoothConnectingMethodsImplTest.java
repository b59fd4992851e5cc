/*
 * Switches on an emulated Bluetooth printer and prints to it through callPrinter. It then checks
 * that an address with no device returns false and queues no job.
 */
package com.alvevex.windowsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.printer.EmulatedBluetoothPrinter;

public class BluetoothConnectingMethodsImplTest {

    @Test
    public void callPrinterSendsTheTextToThePrinterAtTheAddress() throws Exception {
        EmulatedBluetoothPrinter printer = EmulatedBluetoothPrinter.switchOn();
        BluetoothConnectingMethodsImpl bluetooth = new BluetoothConnectingMethodsImpl();

        assertTrue(bluetooth.callPrinter(printer.address(), "  Receipt 42\nTotal 99.50  "));
        // The expected job is the sent text with its outer spaces trimmed and a single newline
        // added.
        assertEquals("Receipt 42\nTotal 99.50\n", printer.nextJob(10));

        // Reads the printer's address as hex, adds 7 and writes it back in hex, giving a different
        // address that no device answers on.
        String noDevice = Long.toHexString(Long.parseLong(printer.address(), 16) + 7);
        assertFalse(bluetooth.callPrinter(noDevice, "lost"));
        assertNull(printer.nextJob(1));
    }
}
