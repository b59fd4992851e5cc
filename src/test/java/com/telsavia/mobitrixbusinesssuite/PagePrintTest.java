/*
 * Checks that each print call from the page renders a receipt and sends it to the Bluetooth
 * printer whose address is stored under PrinterAddress in default shared preferences, and that the
 * drawer's Print item replays the last job. BluetoothPrinterDevice is registered as a shadow and
 * keeps the text printed so far for each address. printedBy measures that text before a print and
 * returns only what was appended. setUp grants the Bluetooth permissions, bonds one device at
 * PRINTER, builds MainActivity and fetches its bridge. Each test then chooses the printer and
 * switches it on as it needs, and receipts are checked by substrings, not by full text.
 */
package com.telsavia.mobitrixbusinesssuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;
import com.telsavia.mobitrixbusinesssuite.printer.PrinterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.printer.BluetoothPrinterDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothPrinterDevice.class)
public class PagePrintTest {
    /**
     * Address of the one bonded device. choosePrinter stores it, and BluetoothPrinterDevice keys
     * its printed output by it.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    /**
     * Company and customer block spliced into each payload below, so every receipt should carry
     * the company name.
     */
    private static final String COMPANY = "\"companyWithLedger\": {\"company\": {\"companyName\": \"Sunrise Bakers\", "
            + "\"address\": \"12 Market Road\", \"email\": \"desk@sunrise.example\", \"mobileNo\": \"9800000001\", "
            + "\"gstNo\": \"29ABCDE1234F1Z5\", \"pan\": \"ABCDE1234F\"}, "
            + "\"customer\": {\"customerName\": \"Meera\", \"customerMobile\": \"9800000002\"}}";
    /**
     * Payload for onPrintSaleInvCumBOS: one line of 2 at 15 with a net of 31.5 and a cash payment
     * of 50. The test expects the net printed rounded as 32, with a Balance line.
     */
    private static final String SALE_INVOICE = "{\"previewDetails\": {" + COMPANY + ", \"terms\": [\"No returns\"]}, "
            + "\"gstSaleInvCumBos\": {\"invoiceNo\": \"INV-0042\", \"invoiceDate\": \"2024-05-02\", \"user\": {\"user_Name\": \"asha\"}, "
            + "\"details\": [{\"productName\": \"Masala Tea\", \"qty\": 2, \"price\": 15, \"baseAmt\": 30, \"discAmt\": 0, "
            + "\"netAmt\": 31.5, \"productdetail\": {\"hsn_Code\": 902}}], \"baseAmt\": 30, \"discAmt\": 0, "
            + "\"taxableValue\": 30, \"cgstAmt\": 0.75, \"sgstAmt\": 0.75, \"netAmt\": 31.5, \"cashpayment\": {\"amount\": 50}}}";
    /**
     * Payload for onOrderFromLoc: 3 loaves at 40, so the expected total row pairs quantity 3.0
     * with 120.
     */
    private static final String ORDER_FROM_LOC = "{\"previewDetails\": {" + COMPANY + ", \"currentLocName\": \"Central Kitchen\", "
            + "\"inputSrc\": \"ORDER\", \"userName\": \"ravi\", \"orderDate\": \"2024-05-02 10:15\", \"invoiceNo\": \"ORD-0007\", "
            + "\"cartProductsList\": [{\"productName\": \"Bread Loaf\", \"qty\": 3, \"price\": 40, \"product\": {\"product_Name\": \"Bread Loaf\"}}]}, "
            + "\"gstSaleInvCumBos\": {\"invoiceNo\": \"ORD-0007\", \"netAmt\": 120}}";
    /**
     * Payload for onPrintMakeToOrder: a net of 1365 and an advance of 500, so the balance to be
     * paid is 1365 - 500 = 865.
     */
    private static final String MAKE_TO_ORDER = "{\"previewDetails\": {" + COMPANY + ", \"currentLocName\": \"Central Kitchen\", "
            + "\"inputSrc\": \"Make To Order\", \"userName\": \"asha\", \"terms\": [\"Advance is not refundable\"]}, "
            + "\"makeToOrder\": {\"makeToOrderNo\": \"MTO-0003\", \"orderedDate\": \"2024-05-02 10:15\", \"dateOfDelivery\": \"2024-05-04 18:00\", "
            + "\"customizedProductOrder\": \"Standard\", \"productDetail\": {\"product_Name\": \"Black Forest Cake\", \"sale_Price\": 650, "
            + "\"net_Sale_Price\": 650, \"minimum_Order_Quantity\": 1, \"minimum_Order_Time\": 24}, \"quantity\": 2, "
            + "\"taxableAmount\": 1300, \"taxRate\": 5, \"netAmount\": 1365, \"advancePayment\": 500}}";

    private MainActivity activity;
    private MainActivity.WebViewJavaScriptInterface app;

    @Before
    public void setUp() {
        // Granted before the activity is built, so any check MainActivity makes at start-up sees
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(PRINTER);
        // Makes PRINTER the only bonded device of the default adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bridge is fetched from the shadow WebView under the name the page uses, app.
        app = (MainActivity.WebViewJavaScriptInterface) shadowOf((WebView) activity.findViewById(R.id.mainwebview)).getJavascriptInterface("app");
    }

    private void choosePrinter() {
        // Stores the address the print code looks up under PrinterAddress. commit finishes the
        // write before it returns.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("PrinterAddress", PRINTER).commit();
    }

    /**
     * Fires a drawer menu item through the NavigationView's menu, as if it were tapped.
     */
    private void drawer(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private String printedBy(PagePrint print) throws Exception {
        // printed returns all text sent to that address so far, and the length taken first lets
        // substring keep only this print's output. It is null for a device that never received
        // output, so this helper needs a printer already switched on.
        int before = BluetoothPrinterDevice.printed(PRINTER).length();
        print.run();
        return BluetoothPrinterDevice.printed(PRINTER).substring(before);
    }

    private static void assertLines(String receipt, String... lines) {
        for (String line : lines) {
            assertTrue("receipt lacks " + line + ":\n" + receipt, receipt.contains(line));
        }
    }

    /**
     * Lets lambdas that throw checked exceptions be passed to printedBy.
     */
    interface PagePrint {
        void run() throws Exception;
    }

    @Test
    public void eachPagePrintPutsItsReceiptIntoTheChosenPrinter() throws Exception {
        choosePrinter();
        BluetoothPrinterDevice.switchOn(PRINTER);

        // The padding in the expected pieces pins column positions, so a change to the receipt
        // layout must change these strings.
        assertLines(printedBy(() -> app.onPrintSaleInvCumBOS(SALE_INVOICE)),
                "Sunrise Bakers", "Invoice No  : INV-0042", "Masala Tea", " Total        ", "      32", "Balance");

        // The total row is expected as quantity 3.0, fifteen spaces, then 120.
        assertLines(printedBy(() -> app.onOrderFromLoc(ORDER_FROM_LOC)),
                "Sunrise Bakers", "Order No  : ORD-0007", "Bread Loaf", "Total", "3.0" + " ".repeat(15) + "120");

        // onPrintOrder reads orderStockDetails with a rate: 4 at 25 gives the 100 in its total
        // row.
        assertLines(printedBy(() -> app.onPrintOrder("{\"previewDetails\": {" + COMPANY + ", \"currentLocName\": \"Central Kitchen\"}, "
                        + "\"order\": {\"orderNo\": \"ORD-0012\", \"orderDate\": \"2024-05-03 09:30\", \"user\": {\"user_Name\": \"ravi\"}, "
                        + "\"orderStockDetails\": [{\"productName\": \"Croissant\", \"qty\": 4, \"rate\": 25}]}}")),
                "Sunrise Bakers", "Order No  : ORD-0012", "Croissant", "Total", "4.0" + " ".repeat(15) + "100");

        assertLines(printedBy(() -> app.onPrintMakeToOrder(MAKE_TO_ORDER)),
                "Sunrise Bakers", "Order No     : MTO-0003", "Black Forest Cake", "1365.0", "Bal to be paid", "865");
    }

    @Test
    public void orderAmountsPrintRoundedInTheirColumns() throws Exception {
        choosePrinter();
        BluetoothPrinterDevice.switchOn(PRINTER);
        // 3 at a rate of 1.2 is 3.5999999999999996 in double arithmetic. The expected columns
        // require it printed as 3.6, both on the item line and in the total row.
        assertLines(printedBy(() -> app.onPrintOrder("{\"previewDetails\": {" + COMPANY + "}, \"order\": {\"orderNo\": \"ORD-0013\", "
                        + "\"orderDate\": \"2024-05-03 09:30\", \"user\": {\"user_Name\": \"ravi\"}, "
                        + "\"orderStockDetails\": [{\"productName\": \"Tea\", \"qty\": 3, \"rate\": 1.2}]}}")),
                "      3.0      1.2      3.6", "3.0" + " ".repeat(15) + "3.6");
    }

    @Test
    public void withOnlyTheNearbyDevicesPermissionThePagePrintsStillPrint() throws Exception {
        // Only the BLUETOOTH permission is revoked. BLUETOOTH_CONNECT from setUp stays granted,
        // and all three page prints must still go out.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH);
        choosePrinter();
        BluetoothPrinterDevice.switchOn(PRINTER);
        assertLines(printedBy(() -> app.onPrintSaleInvCumBOS(SALE_INVOICE)), "Invoice No  : INV-0042");
        assertLines(printedBy(() -> app.onOrderFromLoc(ORDER_FROM_LOC)), "Order No  : ORD-0007");
        assertLines(printedBy(() -> app.onPrintMakeToOrder(MAKE_TO_ORDER)), "Order No     : MTO-0003");
    }

    @Test
    public void drawerPrintReplaysTheJobThePrinterMissedOnceItIsOn() throws Exception {
        choosePrinter();
        // The printer is chosen but not switched on, so nothing reaches it and a toast appears
        // instead. The job must be kept for later.
        app.onPrintSaleInvCumBOS(SALE_INVOICE);
        // null, not empty: the device has never received output.
        assertNull(BluetoothPrinterDevice.printed(PRINTER));
        assertEquals("No printer is in active state", ShadowToast.getTextOfLatestToast());

        BluetoothPrinterDevice.switchOn(PRINTER);
        // Once the printer is on, the drawer Print item must print the kept sale invoice in full.
        assertLines(printedBy(() -> drawer(R.id.print)), "Sunrise Bakers", "Invoice No  : INV-0042", "Masala Tea", "      32", "Balance");
    }

    @Test
    public void drawerPrintReplaysAnOrderFromALocationAsTheSameReceipt() throws Exception {
        choosePrinter();
        BluetoothPrinterDevice.switchOn(PRINTER);
        String receipt = printedBy(() -> app.onOrderFromLoc(ORDER_FROM_LOC));
        assertLines(receipt, "Order No  : ORD-0007", "Bread Loaf");
        // The replay must equal the original order receipt character for character.
        assertEquals(receipt, printedBy(() -> drawer(R.id.print)));
    }

    @Test
    public void withoutAChosenPrinterOrAStoredJobNothingPrints() {
        BluetoothPrinterDevice.switchOn(PRINTER);
        // The printer is on but no address is stored, so the print is refused with a toast.
        app.onPrintSaleInvCumBOS(SALE_INVOICE);
        assertEquals("Please connect to a printer", ShadowToast.getTextOfLatestToast());
        // Earlier started activities are cleared so the next one read is the drawer's.
        shadowOf(activity).clearNextStartedActivities();
        drawer(R.id.print);
        // With no printer chosen, the drawer item opens PrinterActivity.
        assertEquals(PrinterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        choosePrinter();
        drawer(R.id.print);
        // Once a printer is chosen, the drawer finds no stored job: the refused print left none,
        // and the device receives nothing.
        assertEquals("Nothing to print ", ShadowToast.getTextOfLatestToast());
        assertEquals("", BluetoothPrinterDevice.printed(PRINTER));
    }
}
