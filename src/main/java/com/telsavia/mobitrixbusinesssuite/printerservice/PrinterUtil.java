/*
 * Formats three kinds of receipt as monospaced text and sends each to a thermal printer: a
 * make-to-order slip, an order or return slip that lists cart lines, and a sale invoice with tax
 * and payment totals. Each public method creates its own BT_Printer_3inch_ThermalAPI and
 * StringBuilder, so no state is shared between calls. It appends header lines through
 * setTopPortionData and, where needed, setCustomerData, then the body and any terms. The finished
 * string goes to AlvevexThermalPrinter.Call_PrintertoPrint with the caller's printer address.
 * Columns line up only because the private padding helpers count characters, which assumes a
 * fixed-width font.
 */
package com.telsavia.mobitrixbusinesssuite.printerservice;

import android.util.Log;

import com.alvevex.thermalprinter.AlvevexThermalPrinter;
import com.alvevex.windowsapi.BT_Printer_3inch_ThermalAPI;
import com.telsavia.mobitrixbusinesssuite.model.CartItem;
import com.telsavia.mobitrixbusinesssuite.model.CashRegisterSummary;
import com.telsavia.mobitrixbusinesssuite.model.Company;
import com.telsavia.mobitrixbusinesssuite.model.CompanyWithLedger;
import com.telsavia.mobitrixbusinesssuite.model.Customer;
import com.telsavia.mobitrixbusinesssuite.model.MakeToOrderSummary;
import com.telsavia.mobitrixbusinesssuite.model.Product;
import com.telsavia.mobitrixbusinesssuite.printer.PrintDetailsWithTermsOrder;
import com.telsavia.mobitrixbusinesssuite.printer.PrintDetailsWithTermsPOS;

import java.text.DecimalFormat;

/**
 * Builds receipt text line by line through font_Courier_64 and sends it to the named printer via
 * AlvevexThermalPrinter. Each print method starts from a fresh builder.
 */
public class PrinterUtil {

    /**
     * Prints at most two decimals and drops trailing zeros, so 7.0 prints "7" and 3.456 prints
     * "3.46". The integer part is never cut, so 1234.5 prints "1234.5".
     */
    private static final String DECIMAL_FORMAT = "##.##";
    /**
     * Prints at most one decimal, so 12.34 prints "12.3". It is used for the make-to-order price
     * breakdown.
     */
    private static final String DECIMAL_PATTERN = "##.#";
    /**
     * Separator line placed between receipt sections. Every column layout below is sized to fit
     * within it.
     */
    private static final String LINE_SPACE = "----------------------------------------------------------------";
    /**
     * Indent prefix for heading lines such as the location and the slip title.
     */
    private static final String STATIC_SPACE = "                          ";
    /**
     * USER_PRINT and TIME_PRINT sit between the number and the user, and between the date and the
     * time, in the PrintOrder headings.
     */
    private static final String USER_PRINT = "                User: ";
    private static final String TIME_PRINT = "            Time: ";
    /**
     * Label prefixes shared by the company header and the customer block, so their values start in
     * the same column.
     */
    private static final String PHONE_PRINT = "              Phone   : ";
    private static final String EMAIL_PRINT = "              Email   : ";
    /**
     * Compared case-insensitively with getInputSrc in PrintOrder. A match selects the return
     * heading and turns on the customer block.
     */
    private static final String RETURN_PRINT = "Return Make To Order";

    /**
     * All members are static, so the class is never instantiated.
     */
    private PrinterUtil() {

    }

    /**
     * Prints one make-to-order slip: header, customer, dates, product attributes, a product block,
     * a price breakdown and numbered terms. Both date strings must hold a date and a time
     * separated by whitespace. getCustomizedProductOrder must be non-null because equalsIgnoreCase
     * is called on it.
     */
    public static void PrintMakeToOrder( PrintDetailsWithTermsOrder printDetailsWithTermsOrder, MakeToOrderSummary makeToOrderSummary, String printerAddress) {
        BT_Printer_3inch_ThermalAPI thermalApi = new BT_Printer_3inch_ThermalAPI();

        StringBuilder stringBuilder = new StringBuilder();

        // The company name is printed once here with its own indent and once more inside
        // setTopPortionData, and the location line comes between the two.
        stringBuilder.append(thermalApi.font_Courier_64("              " + printDetailsWithTermsOrder.getCompanyWithLedger().getCompany().getCompanyName()));
        stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + printDetailsWithTermsOrder.getCurrentLocName()));
        // setTopPortionData opens with a separator line, and setCustomerData closes with one, so
        // the header block is framed on both sides.
        setTopPortionData(thermalApi, stringBuilder, printDetailsWithTermsOrder.getCompanyWithLedger());
        setCustomerData(thermalApi, stringBuilder, makeToOrderSummary.getCustomer());

        stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + printDetailsWithTermsOrder.getInputSrc()));
        stringBuilder.append(thermalApi.font_Courier_64("\n"));

        // getMakeToOrderColumnValue pads the left value to 18 characters so "User :" starts in the
        // same column on every row. An order number of 4 characters gets 14 trailing spaces.
        stringBuilder.append(thermalApi.font_Courier_64(" Order No     : " + getMakeToOrderColumnValue(makeToOrderSummary.getMakeToOrderNo()) + "User : " + getTrimmedDottedValue(printDetailsWithTermsOrder.getUserName(), 20)));

        // Splits on single whitespace characters, so "D T" yields D at index 0 and T at index 1. A
        // value with no whitespace yields one element, and reading index 1 then throws
        // ArrayIndexOutOfBoundsException.
        String[] orderDate = makeToOrderSummary.getOrderedDate().split("\\s");

        stringBuilder.append(thermalApi.font_Courier_64(" Order Date   : " + getMakeToOrderColumnValue(orderDate[0]) + "Time : " + orderDate[1]));

        String[] deliveryDate = makeToOrderSummary.getDeliveryDate().split("\\s");

        stringBuilder.append(thermalApi.font_Courier_64(" Delivery Date: " + getMakeToOrderColumnValue(deliveryDate[0]) + "Time : " + deliveryDate[1]));

        // Each optional attribute defaults to an empty string, so its label still prints with a
        // blank value when the object is null.
        String compositionName = "";
        if (makeToOrderSummary.getProductComposition() != null) {
            compositionName = makeToOrderSummary.getProductComposition().getCompositionName();
        }
        String colorName = "";
        if (makeToOrderSummary.getColor() != null) {
            colorName = makeToOrderSummary.getColor().getColorName();
        }

        String shapeName = "";
        if (makeToOrderSummary.getProductShape() != null) {
            shapeName = makeToOrderSummary.getProductShape().getShapeName();
        }

        String dimension = "";
        if (makeToOrderSummary.getDimensionValue() != null) {
            dimension = makeToOrderSummary.getDimensionValue();
        }

        stringBuilder.append(thermalApi.font_Courier_64(" Composition  : " + getMakeToOrderColumnValue(compositionName) + "Color: " + colorName));

        stringBuilder.append(thermalApi.font_Courier_64(" Shape        : " + getMakeToOrderColumnValue(shapeName) + "Dimension: " + dimension));

        // Printed only when the list is non-null, using the toString of whatever
        // getSelectedSpecialItems returns.
        if (makeToOrderSummary.getSelectedSpecialItems() != null) {
            stringBuilder.append(thermalApi.font_Courier_64(" Special Mention: " + makeToOrderSummary.getSelectedSpecialItems().toString()));
        }

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        Product product = makeToOrderSummary.getProduct();

        String productName = "";
        double tempProductRate;
        String minOrderTime = "";
        String minOrderQty = "";

        // A case-insensitive "Customized" takes the name and rate from the summary and leaves the
        // minimum time and quantity empty. Any other value reads from the Product, which must then
        // be non-null.
        if (makeToOrderSummary.getCustomizedProductOrder().equalsIgnoreCase("Customized")) {
            productName = makeToOrderSummary.getCustomizedProductName();
            tempProductRate = makeToOrderSummary.getRate();
        } else {
            productName = product.getProductName();
            tempProductRate = product.getNetSalePrice();
            minOrderTime = String.valueOf(product.getMinimumOrderTime());
            minOrderQty = String.valueOf(product.getMinimumOrderQuantity());
        }

        // The name is trimmed before it is padded. A 40-character name becomes 32 characters (30
        // plus ".."), which is longer than 18, so no padding is added and the Price label shifts
        // right.
        stringBuilder.append(thermalApi.font_Courier_64(" Product Name  : " + getMakeToOrderColumnValue(getTrimmedDottedValue(productName, 30)) + "    Price         : " + tempProductRate));

        stringBuilder.append(thermalApi.font_Courier_64(" Min Order Time: " + getMakeToOrderColumnValue(minOrderTime) + "    Min Order Qty : " + minOrderQty));

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        // The same test as above picks the source of the rate. The SubTotal is rate times
        // quantity, formatted with one decimal, so 12.5 × 3 prints "37.5".
        if (makeToOrderSummary.getCustomizedProductOrder().equalsIgnoreCase("Customized")) {
            // Each breakdown row is an 18-character label followed by the value right-aligned in
            // 46 characters (45 plus one), giving 64 characters for any value of up to 45
            // characters.
            stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Rate            ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getRate()), 45)));
            stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Quantity        ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getQuantity()), 45)));
            stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" SubTotal        ") + getRightAlignedValue(new DecimalFormat(DECIMAL_PATTERN).format(makeToOrderSummary.getRate() * makeToOrderSummary.getQuantity()), 45)));
        } else {

            stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Rate            ") + getRightAlignedValue(String.valueOf(product.getSalePrice()), 45)));
            stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Quantity        ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getQuantity()), 45)));
            stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" SubTotal        ") + getRightAlignedValue(new DecimalFormat(DECIMAL_PATTERN).format(product.getSalePrice() * makeToOrderSummary.getQuantity()), 45)));
        }

        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Disc Rate       ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getDiscountRate()), 45)));
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Taxable Value   ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getTaxableAmount()), 45)));
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Tax rate        ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getGstRate()), 45)));
        // The tax amount is computed here rather than read from the summary: the rate over 100,
        // times the taxable amount. A rate of 18 on 500 prints "90".
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Tax Amount      ") + getRightAlignedValue(new DecimalFormat(DECIMAL_PATTERN).format((makeToOrderSummary.getGstRate() / 100.0) * makeToOrderSummary.getTaxableAmount()), 45)));
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Cess rate       ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getCessRate()), 45)));
        // Cess uses the same formula with the cess rate, so a rate of 2 on 500 prints "10".
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Cess Amount     ") + getRightAlignedValue(new DecimalFormat(DECIMAL_PATTERN).format((makeToOrderSummary.getCessRate() / 100.0) * makeToOrderSummary.getTaxableAmount()), 45)));
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Net Amount      ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getNetAmount()), 45)));
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Advance Payment ") + getRightAlignedValue(String.valueOf(makeToOrderSummary.getAdvancePayment()), 45)));
        // The balance is the net amount minus the advance, so 1180 minus 500 prints "680".
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Bal to be paid  ") + getRightAlignedValue(new DecimalFormat(DECIMAL_PATTERN).format(makeToOrderSummary.getNetAmount() - makeToOrderSummary.getAdvancePayment()), 45)));
        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        // getTerms must be non-null. Terms are numbered from 1 in list order, and the block is
        // skipped entirely when the list is empty.
        if (!printDetailsWithTermsOrder.getTerms().isEmpty()) {
            stringBuilder.append(thermalApi.font_Courier_64(" Terms : "));
            for (int index = 0; index < printDetailsWithTermsOrder.getTerms().size(); index++) {
                stringBuilder.append(thermalApi.font_Courier_64(" " + (index + 1) + ". " + printDetailsWithTermsOrder.getTerms().get(index)));
            }
        }

        AlvevexThermalPrinter printer = new AlvevexThermalPrinter();
        // Four newlines are appended directly, without font_Courier_64, after all the content.
        stringBuilder.append("\n\n\n\n");
        printer.Call_PrintertoPrint( printerAddress, stringBuilder.toString());
        // Logs the full receipt text at info level after the print call has been made.
        Log.i("IHIHIU","ON PRINT DATA "+stringBuilder.toString());

    }

    /**
     * Prints a cart listing whose title depends on getInputSrc. "ORDER" gives an order-stock slip,
     * the return text gives a make-to-order return slip, and any other value falls through to a
     * goods-return slip. getOrderDate must hold a date and a time separated by whitespace.
     */
    public static void PrintOrder( final PrintDetailsWithTermsOrder printDetailsWithTermsOrder, CashRegisterSummary cashRegisterSummary, String printerAddress) {

        BT_Printer_3inch_ThermalAPI thermalApi = new BT_Printer_3inch_ThermalAPI();

        StringBuilder stringBuilder = new StringBuilder();

        // The location line comes first, above the separator that setTopPortionData prints.
        stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + printDetailsWithTermsOrder.getCurrentLocName()));
        byte barcode[] = new byte[0];
        thermalApi.byteArraytoCharArray(barcode);

        setTopPortionData(thermalApi, stringBuilder, printDetailsWithTermsOrder.getCompanyWithLedger());

        // The customer block is printed only for returns and is taken from the CompanyWithLedger,
        // not from a summary.
        if (printDetailsWithTermsOrder.getInputSrc().equalsIgnoreCase(RETURN_PRINT)) {
            setCustomerData(thermalApi, stringBuilder, printDetailsWithTermsOrder.getCompanyWithLedger().getCustomer());
        }

        if (printDetailsWithTermsOrder.getInputSrc().equalsIgnoreCase("ORDER")) {
            stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + "Order Stock"));
            stringBuilder.append(thermalApi.font_Courier_64("\n"));

            stringBuilder.append(thermalApi.font_Courier_64("Order No  : " + printDetailsWithTermsOrder.getInvoiceNo() + USER_PRINT + getTrimmedDottedValue(printDetailsWithTermsOrder.getUserName(), 20)));

            // Has the same precondition as the other splits: without whitespace, orderDate[1]
            // throws.
            String[] orderDate = printDetailsWithTermsOrder.getOrderDate().split("\\s");

            stringBuilder.append(thermalApi.font_Courier_64("Order Date: " + orderDate[0] + TIME_PRINT + orderDate[1]));
        } else if (printDetailsWithTermsOrder.getInputSrc().equalsIgnoreCase(RETURN_PRINT)) {
            stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + "Make To Order Return"));
            stringBuilder.append(thermalApi.font_Courier_64("\n"));

            stringBuilder.append(thermalApi.font_Courier_64("Return No  : " + printDetailsWithTermsOrder.getInvoiceNo() + USER_PRINT + getTrimmedDottedValue(printDetailsWithTermsOrder.getUserName(), 20)));

            String[] orderDate = printDetailsWithTermsOrder.getOrderDate().split("\\s");

            stringBuilder.append(thermalApi.font_Courier_64("Return Date: " + orderDate[0] + TIME_PRINT + orderDate[1]));
        } else {

            stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + "Goods Return"));
            stringBuilder.append(thermalApi.font_Courier_64("\n"));

            stringBuilder.append(thermalApi.font_Courier_64("Order No  : " + printDetailsWithTermsOrder.getInvoiceNo() + USER_PRINT + getTrimmedDottedValue(printDetailsWithTermsOrder.getUserName(), 20)));

            String[] orderDate = printDetailsWithTermsOrder.getOrderDate().split("\\s");

            stringBuilder.append(thermalApi.font_Courier_64("Order Date: " + orderDate[0] + TIME_PRINT + orderDate[1]));
        }
        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));
        // This header's column positions match the row layout built below: a 35-character name
        // column and three 9-character numeric columns.
        stringBuilder.append(thermalApi.font_Courier_64("Product Name                             Qty     Rate     Amt"));

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        double totalQty = 0;
        double totalAmount = 0;

        // Both totals are summed from the raw quantity and rate values, not from the formatted
        // strings, so any rounding in the printed rows does not carry into the totals.
        for (CartItem cartItem : printDetailsWithTermsOrder.getCartProductsList()) {

            totalQty += cartItem.getQuantity();
            totalAmount += cartItem.getQuantity() * cartItem.getRate();

            // Each row is the name column (35 characters, or 37 when trimmed) plus three fields
            // right-aligned in 9 characters each. A quantity of 2.0 prints as "2.0" after 6
            // spaces.
            stringBuilder.append(thermalApi.font_Courier_64(getTrimmedNameValue(cartItem.getProduct().getProductName())
                    + getRightAlignedValue(String.valueOf(cartItem.getQuantity()), 8)
                    + getRightAlignedValue(String.valueOf(cartItem.getRate()), 8)
                    + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cartItem.getRate() * cartItem.getQuantity()), 8)));
        }

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));
        // The amount is right-aligned in 18 characters, the combined width of the Rate and Amt
        // columns, so the total ends where each row's amount ends.
        stringBuilder.append(thermalApi.font_Courier_64(getTrimmedNameValue("Total")
                + getRightAlignedValue(String.valueOf(totalQty), 8) + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(totalAmount), 17)));
        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        AlvevexThermalPrinter printer = new AlvevexThermalPrinter();
        stringBuilder.append("\n\n\n\n");
        printer.Call_PrintertoPrint( printerAddress, stringBuilder.toString());
    }

    /**
     * Prints a sale invoice. The header and customer come from the CompanyWithLedger of the POS
     * print details; the items, totals, taxes and payments come from the CashRegisterSummary. The
     * payable total is rounded to a whole number, and the rounding difference, the amount paid and
     * the balance are printed beneath it.
     */
    public static void PrintSaleInvCumBOS( PrintDetailsWithTermsPOS printDetailsWithTermsPOS, CashRegisterSummary cashRegisterSummary, String printerAddress) {
        BT_Printer_3inch_ThermalAPI thermalApi = new BT_Printer_3inch_ThermalAPI();

        StringBuilder stringBuilder = new StringBuilder();

        setTopPortionData(thermalApi, stringBuilder, printDetailsWithTermsPOS.getCompanyWithLedger());
        setCustomerData(thermalApi, stringBuilder, printDetailsWithTermsPOS.getCompanyWithLedger().getCustomer());


        stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + "Invoice cum BOS"));
        stringBuilder.append(thermalApi.font_Courier_64("\n"));

        // The user name comes from the summary's user, not the print details, and is trimmed to 20
        // characters.
        stringBuilder.append(thermalApi.font_Courier_64("Invoice No  : " + cashRegisterSummary.getInvoiceNo() + "        User: " + getTrimmedDottedValue(cashRegisterSummary.getUser().getUser_Name(), 20)));

        stringBuilder.append(thermalApi.font_Courier_64("Invoice Date: " + cashRegisterSummary.getInvoiceDate()));

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));
        stringBuilder.append(thermalApi.font_Courier_64("Item               Qty     Price      Base      Disc      Total"));
        stringBuilder.append(thermalApi.font_Courier_64("HSN"));

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        double totalQty = 0;

        // Each item takes three lines: the name, the HSN code, then the numeric row. Only the
        // quantity is totalled here; the money totals are read from the summary.
        for (CartItem cartItem : cashRegisterSummary.getCartItemList()) {

            totalQty += cartItem.getQuantity();

            stringBuilder.append(thermalApi.font_Courier_64(cartItem.getProductName()));
            stringBuilder.append(thermalApi.font_Courier_64(String.valueOf(cartItem.getProductDetail().getHsnCode())));
            // The numeric row is a 7-space indent followed by fields 14, 10, 10, 10 and 11
            // characters wide, each one more than the number passed in, for 62 characters in all.
            stringBuilder.append(thermalApi.font_Courier_64("       "
                    + getRightAlignedValue(String.valueOf(cartItem.getQuantity()), 13)
                    + getRightAlignedValue(String.valueOf(cartItem.getRate()), 9)
                    + getRightAlignedValue(String.valueOf(cartItem.getBaseAmt()), 9)
                    + getRightAlignedValue(String.valueOf(cartItem.getDiscAmt()), 9)
                    + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cartItem.getNetAmt()), 10)));
        }

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        // The Total row uses a 12-character label, a 10-character quantity field and 10 spaces,
        // then the subtotal, discount and net, each right-aligned in 10 characters.
        stringBuilder.append(thermalApi.font_Courier_64(" Total      "
                + getRightAlignedValue(String.valueOf(totalQty), 9) + "          "
                + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getSubTotal()), 9)
                + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getDiscount()), 9)
                + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getNetAmt()), 9)));
        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));

        // Each summary row is an 18-character label plus the value right-aligned in 45 characters.
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Total Taxable") + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getTotalAmt()), 44)));

            // Each tax row prints only when its amount is not exactly 0.0, so zero tax heads are
            // left out.
            if (cashRegisterSummary.getTotalCGSTamt() != 0.0) {
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" CGST         ")  + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getTotalCGSTamt()), 44)));
            }


            if (cashRegisterSummary.getTotalSGSTamt() != 0.0) {
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" SGST         ")  + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getTotalSGSTamt()), 44)));
            }

            if (cashRegisterSummary.getTotalUGSTamt() != 0.0) {
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" UGST         ")  + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getTotalUGSTamt()), 44)));
            }

            if (cashRegisterSummary.getTotalIGSTamt() != 0.0) {
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" IGST         ")  + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getTotalIGSTamt()), 44)));
            }

            if (cashRegisterSummary.getTotalCESSamt() != 0.0) {
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" CESS         ")  + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(cashRegisterSummary.getTotalCESSamt()), 44)));
            }





        // The rounding difference is Math.round(net) minus net. A net of 99.6 prints "0.4" and
        // 99.4 prints "-0.4"; Math.round rounds halves up, so 99.5 becomes 100.
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Rounded Off  ") + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(Math.round(cashRegisterSummary.getNetAmt()) - cashRegisterSummary.getNetAmt()), 44)));

        // The payable total printed here is the rounded long, not the raw net amount.
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Total        ") + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(Math.round(cashRegisterSummary.getNetAmt())), 44)));

        // The amount paid sums each non-null payment entry. An absent mode adds nothing, so with
        // no entries it prints "0".
        double paidAmt = 0;

        if (cashRegisterSummary.getBankPayMain() != null) {
            paidAmt += cashRegisterSummary.getBankPayMain().getAmount();
        }

        if (cashRegisterSummary.getUpIpayMain() != null) {
            paidAmt += cashRegisterSummary.getUpIpayMain().getAmount();
        }

        if (cashRegisterSummary.getCouponPayMain() != null) {
            paidAmt += cashRegisterSummary.getCouponPayMain().getAmount();
        }

        if (cashRegisterSummary.getCardPayMain() != null) {
            paidAmt += cashRegisterSummary.getCardPayMain().getAmount();
        }

        if (cashRegisterSummary.getCashPayMain() != null) {
            paidAmt += cashRegisterSummary.getCashPayMain().getAmount();
        }
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Paid         ") + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(paidAmt), 44)));

        // The balance is the rounded total minus the amount paid, so 100 minus 60 prints "40", and
        // an overpayment prints as a negative number.
        stringBuilder.append(thermalApi.font_Courier_64(getMakeToOrderColumnValue(" Balance      ") + getRightAlignedValue(new DecimalFormat(DECIMAL_FORMAT).format(Math.round(cashRegisterSummary.getNetAmt()) - paidAmt), 44)));

        if (!printDetailsWithTermsPOS.getTerms().isEmpty()) {
            stringBuilder.append(thermalApi.font_Courier_64(" Terms : "));
            for (int index = 0; index < printDetailsWithTermsPOS.getTerms().size(); index++) {
                stringBuilder.append(thermalApi.font_Courier_64("  " + (index + 1) + ". " + printDetailsWithTermsPOS.getTerms().get(index)));
            }

        }

        // The trailing newlines are added before the text is logged and printed, so both include
        // them.
        stringBuilder.append("\n\n\n\n");
        AlvevexThermalPrinter printer = new AlvevexThermalPrinter();
        Log.i("VAVAVAVAV ","VALALALALAL "+stringBuilder.toString());
        printer.Call_PrintertoPrint( printerAddress, stringBuilder.toString());

    }

    /**
     * Fixes the product-name column at 35 characters. Names of 35 or more are cut to 35 and given
     * "..", making them 37 wide. Shorter names are padded, so "Tea" gets 32 spaces. The name must
     * be non-null.
     */
    private static String getTrimmedNameValue(String productName) {

        int productNameLength = productName.length();

        if (productNameLength >= 35) {
            productName = productName.substring(0, 35) + "..";
        } else {
            productName = productName.concat(generateRightSpace(35 - productNameLength));
        }

        return productName;
    }

    /**
     * Appends the customer name, email and phone, then a separator line.
     */
    private static void setCustomerData(BT_Printer_3inch_ThermalAPI thermalApi, StringBuilder stringBuilder, Customer customer) {

        if (customer != null) {
            stringBuilder.append(thermalApi.font_Courier_64("              Customer: " + customer.getCustomerName()));
            // A null email prints the bare label rather than the text "null". The name and mobile
            // are concatenated as they are.
            if (customer.getCustomerEmail() == null) {
                stringBuilder.append(thermalApi.font_Courier_64(EMAIL_PRINT));
            } else {
                stringBuilder.append(thermalApi.font_Courier_64(EMAIL_PRINT + customer.getCustomerEmail()));
            }
            stringBuilder.append(thermalApi.font_Courier_64(PHONE_PRINT + customer.getCustomerMobile()));
        } else {
            stringBuilder.append(thermalApi.font_Courier_64("              Customer: "));
            stringBuilder.append(thermalApi.font_Courier_64(EMAIL_PRINT));
            stringBuilder.append(thermalApi.font_Courier_64(PHONE_PRINT));
        }

        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));
    }

    /**
     * Appends a separator followed by the company name, address, email, phone, GSTIN, PAN and
     * registration lines. companyWithLedger and its Company must be non-null. There is no closing
     * separator, so the caller's next line follows directly.
     */
    private static void setTopPortionData(BT_Printer_3inch_ThermalAPI thermalApi, StringBuilder stringBuilder, CompanyWithLedger companyWithLedger) {
        stringBuilder.append(thermalApi.font_Courier_64(LINE_SPACE));
        Company company = companyWithLedger.getCompany();
        stringBuilder.append(thermalApi.font_Courier_64(STATIC_SPACE + company.getCompanyName()));

        stringBuilder.append(thermalApi.font_Courier_64("              Address : " + company.getAddress()));

        stringBuilder.append(thermalApi.font_Courier_64(EMAIL_PRINT + company.getEmail()));

        stringBuilder.append(thermalApi.font_Courier_64(PHONE_PRINT + company.getMobileNo()));

        stringBuilder.append(thermalApi.font_Courier_64("              GSTIN   : " + company.getGstNo()));

        stringBuilder.append(thermalApi.font_Courier_64("              PAN     : " + company.getPan()));

        // A null registration number prints the bare label instead of the text "null".
        if (company.getBusinessRegNo() == null) {
            stringBuilder.append(thermalApi.font_Courier_64("              REGN    : "));
        } else {
            stringBuilder.append(thermalApi.font_Courier_64("              REGN    : " + company.getBusinessRegNo()));
        }
    }

    // Cuts values of at least the given length down to that length and marks the cut with "..".
    private static String getTrimmedDottedValue(String value, Integer length) {

        // A value exactly as long as the limit is also marked, so a 20-character name with a limit
        // of 20 becomes 22 characters. Null is returned unchanged.
        if (value != null && value.length() >= length) {
            value = value.substring(0, length) + "..";
        }

        return value;
    }

    /**
     * Returns the given number of spaces. Zero or a negative count skips the loop and returns an
     * empty string.
     */
    private static String generateRightSpace(int length){

        StringBuilder builder = new StringBuilder();

        for (int index = 0 ; index < length ; index++){
            builder.append(' ');
        }

        return builder.toString();
    }

    /**
     * Adds maxLength − length + 1 spaces, so the field is maxLength + 1 wide: "45.5" with 8 gets 5
     * spaces and 9 characters. A string of maxLength + 1 characters or more gets no spaces. str
     * must be non-null.
     */
    private static String getRightAlignedValue(String str, int maxLength){

        StringBuilder spaces = new StringBuilder();

        for (int index = 0 ; index <= maxLength-str.length() ; index++){
            spaces.append(' ');
        }

        return spaces.append(str).toString();
    }

    /**
     * Pads the value to 18 characters. A longer value gets a negative count from
     * generateRightSpace and comes back unchanged. fixedVal must be non-null.
     */
    private static String getMakeToOrderColumnValue(String fixedVal) {
        return fixedVal.concat(generateRightSpace(18 - fixedVal.length()));
    }

}
