/*
 * Carries one made-to-order cake order between the app and a JSON backend. It records what was
 * ordered (product, composition, colour, shape, dimension, message), for whom and where it ships,
 * quantities and rates, the payment split, tax rates and amounts, and a nested
 * MakeToOrderPriceCalculator holding the priced breakdown. Gson maps fields through @Expose and
 * @SerializedName, and several fields are renamed on the wire, so JSON keys often differ from the
 * Java names and accessors. Fields marked serialize = false, such as the Product, User, Customer
 * and lookup objects and the split GST rates, are filled from incoming JSON but dropped from
 * outgoing JSON. No method derives one amount from another.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MakeToOrderSummary implements Serializable {
    @Expose
    private String makeToOrderNo;

    /**
     * The key here equals the field name, so this annotation changes nothing on the wire, but it
     * keeps the key fixed if the field is ever renamed.
     */
    @Expose
    @SerializedName("productCode")
    private Integer productCode;

    /**
     * Read and written under the key dateOfDelivery while Java code calls it deliveryDate. The
     * date stays a raw String, with no parsing or format check here.
     */
    @Expose
    @SerializedName("dateOfDelivery")
    private String deliveryDate;

    /**
     * This field and the next three map the customize-prefixed keys onto shorter Java names. The
     * Integer codes stay null when absent, so an unchosen option can be told apart from a code of
     * 0.
     */
    @Expose
    @SerializedName("customizeCompositionCode")
    private Integer compositionCode;

    @Expose
    @SerializedName("customizeColorCode")
    private Integer colorCode;

    @Expose
    @SerializedName("customizeShapeCode")
    private Integer shapeCode;

    @Expose
    @SerializedName("customizeDimensionValue")
    private String dimensionValue;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("customerCode")
    private String customerCode;


    @Expose
    private Integer deliveryAddressRefNo;

    /**
     * A boxed Double, unlike the other amounts, so a missing rate stays null. Unboxing it in
     * arithmetic without a null check throws a NullPointerException.
     */
    @Expose
    private Double rate;

    /**
     * Primitive doubles default to 0.0 when their keys are missing, so a zero quantity cannot be
     * told apart from an absent one; the same holds for discountRate below.
     */
    @Expose
    @SerializedName("quantity")
    private double quantity;

    @Expose
    @SerializedName("discountRate")
    private double discountRate;

    @Expose
    private double premiumFlavourPrice;

    /**
     * An int, so an absent fromLocationCode reads as 0.
     */
    @Expose
    @SerializedName("fromLocationCode")
    private int fromLocationCode;

    @Expose
    @SerializedName("advancePayment")
    private double advancePayment;

    /**
     * Travels as balancePayment, while getBalance and setBalance use the shorter Java name. It is
     * stored as given, and no method ties it to advancePayment or any total.
     */
    @Expose
    @SerializedName("balancePayment")
    private double balance;

    @Expose
    private String customizedProductOrder;

    /**
     * Read from the productDetail key but, with serialize = false, never written out, so a product
     * received from the backend stays only in this object and is not sent back.
     */
    @Expose(serialize = false)
    @SerializedName("productDetail")
    private Product product;

    @Expose
    private String customizedProductName;

    @Expose
    private String customizedProductPicture;

    /**
     * Exchanged under the key currentStatus. It is a free-form String, so no set of allowed
     * statuses is enforced here.
     */
    @Expose
    @SerializedName("currentStatus")
    private String orderStatus;

    /**
     * Like product, this object and the four lookup objects below are read from JSON only, so
     * setting them locally has no effect on the JSON this object produces.
     */
    @Expose(serialize = false)
    private User user;

    @Expose
    private String orderedDate;

    @Expose(serialize = false)
    private ProductComposition productComposition;

    @Expose(serialize = false)
    private Color color;

    @Expose(serialize = false)
    private ProductShape productShape;

    @Expose(serialize = false)
    private Customer customer;

    @Expose
    private double dispatchedQty;

    /**
     * Sent and received as taxRate while the Java side calls it gstRate; cessRate keeps its own
     * name as its key.
     */
    @Expose
    @SerializedName("taxRate")
    private double gstRate;

    @Expose
    private double cessRate;

    @Expose
    private double totalAmount;

    @Expose
    private double taxableAmount;

    @Expose
    private double netAmount;

    /**
     * These four component rates are read from JSON but never written, so only the combined
     * taxRate and cessRate go out.
     */
    @Expose (serialize = false)
    private double cgstRate;
    @Expose (serialize = false)
    private double sgstRate;
    @Expose (serialize = false)
    private double ugstRate;
    @Expose (serialize = false)
    private double igstRate;

    /**
     * Serialized in full together with its nested special-mention objects, so the priced breakdown
     * is sent along with the order.
     */
    @Expose
    private MakeToOrderPriceCalculator mtoPriceCalculator;

    /**
     * Uses the key specialMentionList but holds plain strings, unlike the list of
     * MakeToOrderPriceCalculatorSpecialMentions objects under the same key inside
     * mtoPriceCalculator. The two lists sit at different nesting levels of the JSON.
     */
    @Expose
    @SerializedName("specialMentionList")
    private List<String> selectedSpecialItems;

    public MakeToOrderPriceCalculator getMtoPriceCalculator() {
        return mtoPriceCalculator;
    }

    public void setMtoPriceCalculator(MakeToOrderPriceCalculator mtoPriceCalculator) {
        this.mtoPriceCalculator = mtoPriceCalculator;
    }

    public double getPremiumFlavourPrice() {
        return premiumFlavourPrice;
    }

    public void setPremiumFlavourPrice(double premiumFlavourPrice) {
        this.premiumFlavourPrice = premiumFlavourPrice;
    }

    public Integer getDeliveryAddressRefNo() {
        return deliveryAddressRefNo;
    }

    public void setDeliveryAddressRefNo(Integer deliveryAddressRefNo) {
        this.deliveryAddressRefNo = deliveryAddressRefNo;
    }

    public double getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(double cgstRate) {
        this.cgstRate = cgstRate;
    }

    public double getSgstRate() {
        return sgstRate;
    }

    public void setSgstRate(double sgstRate) {
        this.sgstRate = sgstRate;
    }

    public double getUgstRate() {
        return ugstRate;
    }

    public void setUgstRate(double ugstRate) {
        this.ugstRate = ugstRate;
    }

    public double getIgstRate() {
        return igstRate;
    }

    public void setIgstRate(double igstRate) {
        this.igstRate = igstRate;
    }

    public List<String> getSelectedSpecialItems() {
        return selectedSpecialItems;
    }

    public void setSelectedSpecialItems(List<String> selectedSpecialItems) {
        this.selectedSpecialItems = selectedSpecialItems;
    }

    public double getDispatchedQty() {
        return dispatchedQty;
    }

    public void setDispatchedQty(double dispatchedQty) {
        this.dispatchedQty = dispatchedQty;
    }

    public String getCustomizedProductName() {
        return customizedProductName;
    }

    public void setCustomizedProductName(String customizedProductName) {
        this.customizedProductName = customizedProductName;
    }

    public String getCustomizedProductPicture() {
        return customizedProductPicture;
    }

    public void setCustomizedProductPicture(String customizedProductPicture) {
        this.customizedProductPicture = customizedProductPicture;
    }

    public String getMakeToOrderNo() {
        return makeToOrderNo;
    }

    public void setMakeToOrderNo(String makeToOrderNo) {
        this.makeToOrderNo = makeToOrderNo;
    }


    public Integer getProductCode() {
        return productCode;
    }

    public void setProductCode(Integer productCode) {
        this.productCode = productCode;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Integer getCompositionCode() {
        return compositionCode;
    }

    public void setCompositionCode(Integer compositionCode) {
        this.compositionCode = compositionCode;
    }

    public Integer getColorCode() {
        return colorCode;
    }

    public void setColorCode(Integer colorCode) {
        this.colorCode = colorCode;
    }

    public Integer getShapeCode() {
        return shapeCode;
    }

    public void setShapeCode(Integer shapeCode) {
        this.shapeCode = shapeCode;
    }

    public String getDimensionValue() {
        return dimensionValue;
    }

    public void setDimensionValue(String dimensionValue) {
        this.dimensionValue = dimensionValue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public int getFromLocationCode() {
        return fromLocationCode;
    }

    public void setFromLocationCode(int fromLocationCode) {
        this.fromLocationCode = fromLocationCode;
    }

    public double getAdvancePayment() {
        return advancePayment;
    }

    public void setAdvancePayment(double advancePayment) {
        this.advancePayment = advancePayment;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCustomizedProductOrder() {
        return customizedProductOrder;
    }

    public void setCustomizedProductOrder(String customizedProductOrder) {
        this.customizedProductOrder = customizedProductOrder;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public ProductComposition getProductComposition() {
        return productComposition;
    }

    public void setProductComposition(ProductComposition productComposition) {
        this.productComposition = productComposition;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public ProductShape getProductShape() {
        return productShape;
    }

    public void setProductShape(ProductShape productShape) {
        this.productShape = productShape;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Returns the value carried in JSON under the key taxRate.
     */
    public double getGstRate() {
        return gstRate;
    }

    public void setGstRate(double gstRate) {
        this.gstRate = gstRate;
    }

    public double getCessRate() {
        return cessRate;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(double taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * Prints every field, including those Gson never writes, and calls toString on each nested
     * object, so the output is not the JSON form. Null values print as the text null.
     */
    @Override
    public String toString() {
        return "MakeToOrderSummary{" +
                "makeToOrderNo='" + makeToOrderNo + '\'' +
                ", productCode=" + productCode +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", compositionCode=" + compositionCode +
                ", colorCode=" + colorCode +
                ", shapeCode=" + shapeCode +
                ", dimensionValue='" + dimensionValue + '\'' +
                ", message='" + message + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", deliveryAddressRefNo=" + deliveryAddressRefNo +
                ", rate=" + rate +
                ", quantity=" + quantity +
                ", discountRate=" + discountRate +
                ", premiumFlavourPrice=" + premiumFlavourPrice +
                ", fromLocationCode=" + fromLocationCode +
                ", advancePayment=" + advancePayment +
                ", balance=" + balance +
                ", customizedProductOrder='" + customizedProductOrder + '\'' +
                ", product=" + product +
                ", customizedProductName='" + customizedProductName + '\'' +
                ", customizedProductPicture='" + customizedProductPicture + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", user=" + user +
                ", orderedDate='" + orderedDate + '\'' +
                ", productComposition=" + productComposition +
                ", color=" + color +
                ", productShape=" + productShape +
                ", customer=" + customer +
                ", dispatchedQty=" + dispatchedQty +
                ", gstRate=" + gstRate +
                ", cessRate=" + cessRate +
                ", totalAmount=" + totalAmount +
                ", taxableAmount=" + taxableAmount +
                ", netAmount=" + netAmount +
                ", cgstRate=" + cgstRate +
                ", sgstRate=" + sgstRate +
                ", ugstRate=" + ugstRate +
                ", igstRate=" + igstRate +
                ", mtoPriceCalculator=" + mtoPriceCalculator +
                ", selectedSpecialItems=" + selectedSpecialItems +
                '}';
    }


}
