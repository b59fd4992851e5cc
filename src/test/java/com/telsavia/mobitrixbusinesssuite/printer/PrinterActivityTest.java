/*
 * Gives the default Bluetooth adapter two bonded devices, opens PrinterActivity and clicks the
 * second entry of its radio group. It expects that device's address stored as PrinterAddress in
 * the default shared preferences, and the activity finishing.
 */
package com.telsavia.mobitrixbusinesssuite.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import com.telsavia.mobitrixbusinesssuite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PrinterActivityTest {

    @Test
    public void choosingTheSecondBondedDeviceStoresItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, because reading bonded devices needs
        // BLUETOOTH_CONNECT on newer platform levels.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // LinkedHashSet keeps insertion order, so the bonded list is ordered 01 then 02. Child 1
        // is expected to be the device ending in 02.
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        bonded.add(ShadowBluetoothDevice.newInstance("00:11:22:33:44:01"));
        bonded.add(ShadowBluetoothDevice.newInstance("00:11:22:33:44:02"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);

        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class).setup().get();
        RadioGroup devices = activity.findViewById(R.id.device_radio_group);
        assertEquals(2, devices.getChildCount());
        devices.getChildAt(1).performClick();

        // NA is only the lookup's default, so getting it back would mean nothing was stored.
        assertEquals("00:11:22:33:44:02", PreferenceManager.getDefaultSharedPreferences(app).getString("PrinterAddress", "NA"));
        assertTrue(activity.isFinishing());
    }
}
