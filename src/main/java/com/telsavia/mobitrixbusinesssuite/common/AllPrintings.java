/*
 * Turns a JSON print request into typed print models and sends it to a paired Bluetooth printer
 * through PrinterUtil, after first saving the request type and payload in the default shared
 * preferences. Each public print method follows the same path: store printType and printWhat, read
 * named objects out of the JSON with org.json, re-parse them with Gson into the print model
 * classes, check the Bluetooth permission for the running Android version, then print only if a
 * bonded device with the given address reports itself connected. printTheLastContent sends a saved
 * type and payload back to the matching method, using the printer address stored under
 * PrinterAddress. All methods share the one preferences editor and use isConnected as their
 * connection test.
 */
package com.telsavia.mobitrixbusinesssuite.common;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telsavia.mobitrixbusinesssuite.model.CartItem;
import com.telsavia.mobitrixbusinesssuite.model.CashRegisterSummary;
import com.telsavia.mobitrixbusinesssuite.model.MakeToOrderSummary;
import com.telsavia.mobitrixbusinesssuite.model.Product;
import com.telsavia.mobitrixbusinesssuite.printer.PrintDetailsWithTermsOrder;
import com.telsavia.mobitrixbusinesssuite.printer.PrintDetailsWithTermsPOS;
import com.telsavia.mobitrixbusinesssuite.printerservice.PrinterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPrintings {
    Context context;
    SharedPreferences preferences;
    /**
     * Created once in the constructor and reused for every write; each print method finishes its
     * writes with apply, which updates memory at once and saves to disk asynchronously.
     */
    SharedPreferences.Editor editor;

    public AllPrintings(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * Printer address last read from preferences by printTheLastContent; it stays null until that
     * method runs, and the print methods only log it.
     */
    private String selectedDeviceAddress;

    /**
     * Expects printWhat to hold JSON objects under previewDetails and makeToOrder; a missing key
     * or malformed JSON throws JSONException, which is caught and its stack trace printed, so
     * nothing prints and no toast appears.
     */
    public void PrintMakeToOrder(String printerAddress, String printWhat) {
        // Written before any parsing, so even a request that fails below is kept in preferences
        // for a later replay through printTheLastContent.
        editor.putString("printType", "PrintMakeToOrder");
        editor.putString("printWhat", printWhat);
        editor.apply();

        Log.i("VAVAVAV ", "VALALALALALALALALA " + printWhat);
        try {
            JSONObject jsonObject = new JSONObject(printWhat);
            Log.i("VAVAVAV ", "VALALALALALALALALA1 " + jsonObject.getJSONObject("makeToOrder"));
            JsonParser parser = new JsonParser();
            // The org.json object is serialized back to text and parsed by Gson so that Gson can
            // map its fields onto the model class by name.
            JsonElement saleConsolidated = parser.parse(jsonObject.getJSONObject("previewDetails").toString());
            Gson gson = new Gson();
            PrintDetailsWithTermsOrder printDetailsWithTerms = gson.fromJson(saleConsolidated, PrintDetailsWithTermsOrder.class);
            JsonElement makeToOrders = parser.parse(jsonObject.getJSONObject("makeToOrder").toString());
            MakeToOrderSummary makeToOrderSummary = gson.fromJson(makeToOrders, MakeToOrderSummary.class);


            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Android 11 (API level R) and lower check BLUETOOTH, later versions
            // BLUETOOTH_CONNECT; when the check fails the empty branch runs and the method ends
            // without printing or showing any message.
            if (ActivityCompat.checkSelfPermission(context, Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? Manifest.permission.BLUETOOTH : Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

            } else {
                Boolean printerConnected = false;

                // Only bonded devices are examined; one counts only if it reports itself connected
                // and its address equals printerAddress ignoring letter case, and the loop keeps
                // going after a match so every bonded device gets logged.
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (!bondedDevices.isEmpty()) {
                    for (BluetoothDevice pairedDevice : bondedDevices) {
                        Log.i("Printer State", "Printer State=" + pairedDevice.getName() + "==" + pairedDevice.getAddress() + "==" + pairedDevice.getAddress().equalsIgnoreCase(printerAddress));
                        // isConnected throws IllegalStateException when the reflective call fails,
                        // and that is not a JSONException, so it escapes this method's catch.
                        if (isConnected(pairedDevice)) {
                            if (pairedDevice.getAddress().equalsIgnoreCase(printerAddress)) {
                                printerConnected = true;
                            }
                        }
                    }
                }
                if (printerConnected) {
                    PrinterUtil.PrintMakeToOrder(printDetailsWithTerms, makeToOrderSummary, printerAddress);
                } else {
                    // Shown both when no bonded device has the address and when the device with
                    // that address is not connected.
                    Toast.makeText(context, "No printer is in active state", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as PrintMakeToOrder, but maps gstSaleInvCumBos to a CashRegisterSummary and prints
     * through PrinterUtil.PrintOrder with the order-style preview model.
     */
    public void PrintOrderFromLoc(String printerAddress, String printWhat) {
        editor.putString("printType", "PrintOrderFromLoc");
        editor.putString("printWhat", printWhat);
        editor.apply();
        try {
            JSONObject jsonObject = new JSONObject(printWhat);
            // Building this log message already calls getJSONObject, so a missing or non-object
            // gstSaleInvCumBos fails here with JSONException before any Gson parsing.
            Log.i("VAVAVAV ", "VALALALALALALALALA1 " + selectedDeviceAddress + "=====" + jsonObject.getJSONObject("gstSaleInvCumBos"));
            JsonParser parser = new JsonParser();
            JsonElement saleConsolidated = parser.parse(jsonObject.getJSONObject("previewDetails").toString());
            Gson gson = new Gson();
            PrintDetailsWithTermsOrder printDetailsWithTerms = gson.fromJson(saleConsolidated, PrintDetailsWithTermsOrder.class);
            JsonElement saleInvCumBosConsolidated = parser.parse(jsonObject.getJSONObject("gstSaleInvCumBos").toString());
            CashRegisterSummary cashRegisterSummary = gson.fromJson(saleInvCumBosConsolidated, CashRegisterSummary.class);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (ActivityCompat.checkSelfPermission(context, Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? Manifest.permission.BLUETOOTH : Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

            } else {
                Boolean printerConnected = false;

                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (!bondedDevices.isEmpty()) {
                    for (BluetoothDevice pairedDevice : bondedDevices) {
                        Log.i("Printer State", "Printer State=" + pairedDevice.getName() + "==" + pairedDevice.getAddress() + "==" + pairedDevice.getAddress().equalsIgnoreCase(printerAddress));
                        if (isConnected(pairedDevice)) {
                            if (pairedDevice.getAddress().equalsIgnoreCase(printerAddress)) {
                                printerConnected = true;
                            }
                        }
                    }
                }
                if (printerConnected) {
                    PrinterUtil.PrintOrder(printDetailsWithTerms, cashRegisterSummary, printerAddress);
                } else {
                    Toast.makeText(context, "No printer is in active state", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from PrintOrderFromLoc only in mapping previewDetails to PrintDetailsWithTermsPOS
     * and printing through PrinterUtil.PrintSaleInvCumBOS; printWhat must be non-null, since
     * toString is called on it before the try block.
     */
    public void PrintSaleInvCumBOS(String printerAddress, String printWhat) {
        Log.i("VAVAVAV ", "PRINTING " + printWhat.toString());
        editor.putString("printType", "PrintSaleInvCumBOS");
        editor.putString("printWhat", printWhat);
        editor.apply();
        try {
            JSONObject jsonObject = new JSONObject(printWhat);
            Log.i("VAVAVAV ", "VALALALALALALALALA1 " + selectedDeviceAddress + "=====" + jsonObject.getJSONObject("gstSaleInvCumBos"));
            JsonParser parser = new JsonParser();
            JsonElement saleConsolidated = parser.parse(jsonObject.getJSONObject("previewDetails").toString());
            Gson gson = new Gson();
            PrintDetailsWithTermsPOS printDetailsWithTerms = gson.fromJson(saleConsolidated, PrintDetailsWithTermsPOS.class);
            JsonElement saleInvCumBosConsolidated = parser.parse(jsonObject.getJSONObject("gstSaleInvCumBos").toString());
            CashRegisterSummary saleInvCumBos = gson.fromJson(saleInvCumBosConsolidated, CashRegisterSummary.class);

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (ActivityCompat.checkSelfPermission(context, Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? Manifest.permission.BLUETOOTH : Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {

            } else {
                Boolean printerConnected = false;

                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (!bondedDevices.isEmpty()) {
                    for (BluetoothDevice pairedDevice : bondedDevices) {
                        Log.i("Printer State", "Printer State=" + pairedDevice.getName() + "==" + pairedDevice.getAddress() + "==" + pairedDevice.getAddress().equalsIgnoreCase(printerAddress));
                        if (isConnected(pairedDevice)) {
                            if (pairedDevice.getAddress().equalsIgnoreCase(printerAddress)) {
                                printerConnected = true;
                            }
                        }
                    }
                }
                if (printerConnected) {
                    PrinterUtil.PrintSaleInvCumBOS(printDetailsWithTerms, saleInvCumBos, printerAddress);
                } else {
                    Toast.makeText(context, "No printer is in active state", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the preview from the order object itself: the date, the number, the user name and one
     * cart line per stock entry are copied onto the preview, and the input source is set to ORDER.
     * A missing field yields a null element and a NullPointerException, which the general catch
     * rethrows wrapped in a RuntimeException, while a JSONException is only printed.
     */
    public void PrintOrder(String printerAddress, String printWhat) throws JSONException {
        editor.putString("printType", "PrintOrder");
        editor.putString("printWhat", printWhat);
        editor.apply();

        Log.i("VAVAVAV ", "VALALALALALALALALA " + printWhat);
        try {
            JSONObject jsonObject = new JSONObject(printWhat);
            Log.i("VAVAVAV ", "VALALALALALALALALA1 " + jsonObject.getJSONObject("order"));
            JsonParser parser = new JsonParser();
            JsonElement saleConsolidated = parser.parse(jsonObject.getJSONObject("previewDetails").toString());
            Gson gson = new Gson();
            PrintDetailsWithTermsOrder printDetailsWithTerms = gson.fromJson(saleConsolidated, PrintDetailsWithTermsOrder.class);
            JsonElement order = parser.parse(jsonObject.getJSONObject("order").toString());
            CashRegisterSummary cashRegisterSummary = gson.fromJson(order, CashRegisterSummary.class);

            printDetailsWithTerms.setInputSrc("ORDER");
            // toString on a JSON string element keeps its surrounding quotes, so replaceAll strips
            // them: the value ORD-7 serializes as "ORD-7" and comes out as ORD-7. Every
            // double-quote character in the text is removed, not only the outer pair.
            printDetailsWithTerms.setOrderDate(order.getAsJsonObject().get("orderDate").toString().replaceAll("\"", ""));
            printDetailsWithTerms.setInvoiceNo(order.getAsJsonObject().get("orderNo").toString().replaceAll("\"", ""));
            // Requires user to be a JSON object with a user_Name member.
            printDetailsWithTerms.setUserName(order.getAsJsonObject().get("user").getAsJsonObject().get("user_Name").toString().replaceAll("\"", ""));

            List<CartItem> cartItems = new ArrayList<>();
            Log.i("VAVAVAV ", "VALALALALALALALALA2 " + order.getAsJsonObject().get("user").getAsJsonObject().get("user_Name"));
            // Each entry of orderStockDetails becomes one CartItem; the product name is set both
            // on a fresh Product and on the item, and only name, quantity and rate are copied.
            order.getAsJsonObject().get("orderStockDetails").getAsJsonArray().forEach(orStockDetails -> {
                CartItem cartItem = new CartItem();
                Product product = new Product();
                product.setProductName(orStockDetails.getAsJsonObject().get("productName").toString().replaceAll("\"", ""));
                cartItem.setProduct(product);
                cartItem.setProductName(orStockDetails.getAsJsonObject().get("productName").toString().replaceAll("\"", ""));
                // getAsDouble accepts a JSON number or a numeric string, so a qty of "2" gives
                // 2.0; a non-numeric value throws NumberFormatException, which the general
                // Exception catch below handles.
                cartItem.setQuantity(orStockDetails.getAsJsonObject().get("qty").getAsDouble());
                cartItem.setRate(orStockDetails.getAsJsonObject().get("rate").getAsDouble());

                Log.i("VAVAVAV ", "VALALALALALALALALA3 " + orStockDetails.getAsJsonObject().get("productName").toString().replaceAll("\"", ""));
                cartItems.add(cartItem);
            });

            printDetailsWithTerms.setCartProductsList(cartItems);
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // Android 11 and older use BLUETOOTH, Android 12+ needs BLUETOOTH_CONNECT
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    // Returning here skips both the device search and any toast, though the
                    // request is already saved in preferences.
                    return;
                }
            } else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            Boolean printerConnected = false;
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (!bondedDevices.isEmpty()) {
                for (BluetoothDevice pairedDevice : bondedDevices) {
                    Log.i("Printer State", "Printer State1=" + pairedDevice.getName() + "==" + pairedDevice.getAddress() + "==Matc==" + pairedDevice.getAddress().equalsIgnoreCase(printerAddress) + "==Con==" + isConnected(pairedDevice));
                    if (isConnected(pairedDevice)) {
                        if (pairedDevice.getAddress().equalsIgnoreCase(printerAddress)) {
                            printerConnected = true;
                        }
                    }
                }
            }
            if (printerConnected) {
                Toast.makeText(context, "Wait, while printing", Toast.LENGTH_SHORT).show();
                PrinterUtil.PrintOrder(printDetailsWithTerms, cashRegisterSummary, printerAddress);
            } else {
                Toast.makeText(context, "No printer is in active state", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Anything other than JSONException, including the IllegalStateException from
            // isConnected, leaves the method as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

    }

    /**
     * Replays a print by type name, sending it to the address stored under PrinterAddress, or to
     * the literal NA when none was saved; these are the same strings each print method stores
     * under printType, and they are compared ignoring case.
     */
    public void printTheLastContent(String printType, String printWhat) throws JSONException {

        Log.i("WebViewApiCall", "Wait To Print ");
        selectedDeviceAddress = preferences.getString("PrinterAddress", "NA");
        // The four checks are separate ifs, but since the names differ at most one branch runs,
        // and a type name that matches none of them does nothing.
        if (printType.equalsIgnoreCase("PrintSaleInvCumBOS")) {
            PrintSaleInvCumBOS(selectedDeviceAddress, printWhat);
        }
        if (printType.equalsIgnoreCase("PrintOrderFromLoc")) {
            PrintOrderFromLoc(selectedDeviceAddress, printWhat);
        }
        if (printType.equalsIgnoreCase("PrintOrder")) {
            PrintOrder(selectedDeviceAddress, printWhat);
        }
        if (printType.equalsIgnoreCase("PrintMakeToOrder")) {
            PrintMakeToOrder(selectedDeviceAddress, printWhat);
        }
    }

    /**
     * Looks up a public no-argument method named isConnected on the device's runtime class by
     * reflection and invokes it; any failure, such as a missing method or an exception inside the
     * call, is rethrown as IllegalStateException.
     */
    public static boolean isConnected(BluetoothDevice device) {
        try {
            java.lang.reflect.Method m = device.getClass().getMethod("isConnected", (Class[]) null);
            return (boolean) m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
