/*
 * Fills a RadioGroup with one button per bonded Bluetooth device, checks the one whose address
 * matches the stored PrinterAddress, and on a tap stores that device's address and closes. Without
 * the Bluetooth permission on Android 12 or later it shows a toast and closes at once.
 */
package com.telsavia.mobitrixbusinesssuite.printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.telsavia.mobitrixbusinesssuite.R;

import java.util.Set;

/**
 * Print setup: lists the bonded Bluetooth devices; the chosen one is stored as "PrinterAddress",
 * where MainActivity and AllPrintings look for the printer.
 */
public class PrinterActivity extends AppCompatActivity {
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Android 12+ needs BLUETOOTH_CONNECT to read the bonded devices
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Allow Bluetooth in Permissions", Toast.LENGTH_SHORT).show();
            finish();
            // finish does not end onCreate; without this return, getBondedDevices would run
            // unpermitted and throw a SecurityException.
            return;
        }
        RadioGroup deviceRadioGroup = findViewById(R.id.device_radio_group);
        Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        // With no bonded device the group shows only this note, and the loop below adds nothing.
        if (bondedDevices.isEmpty()) {
            TextView noDevices = new TextView(this);
            noDevices.setText("No paired Bluetooth devices");
            deviceRadioGroup.addView(noDevices);
        }
        for (BluetoothDevice device : bondedDevices) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(device.getName() + "\n" + device.getAddress());
            // Compared ignoring case; the NA default matches no address, so nothing is checked
            // before the first choice.
            radioButton.setChecked(device.getAddress().equalsIgnoreCase(preferences.getString("PrinterAddress", "NA")));
            radioButton.setOnClickListener(v -> {
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // next screen reads the new address even though finish follows straight away.
                preferences.edit().putString("PrinterAddress", device.getAddress()).apply();
                finish();
            });
            deviceRadioGroup.addView(radioButton);
        }
    }
}
