/*
 * Holds one order record read from JSON by Gson, with the same keys and String-only fields as
 * ReviewEntity plus orderPassedRest. Gson creates the object through the no-argument constructor
 * and sets the private fields directly by reflection, so setters run only when other code calls
 * them. No field is parsed, checked or defaulted: times, the total and identifiers stay as sent,
 * and an absent key leaves null. The menu key is built into a list of MenuEntity objects, and the
 * class is Serializable so whole instances can travel through Java serialization.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Any added, removed or retyped field makes earlier serialized instances unreadable.
 */
public class UpcomingEntity implements Serializable {
    /**
     * The key id fills orderNumber. The annotation, not the field name, decides the JSON key, so
     * it must stay id for parsing to keep working.
     */
    @SerializedName("id")
    @Expose
    private String orderNumber;
    @SerializedName("res_id")
    @Expose
    private String resId;
    @SerializedName("rest_name")
    @Expose
    private String restName;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    /**
     * An object or array under this key, or under any other String field's key, makes Gson throw
     * and abandons parsing of the whole record. Numbers and booleans are stored as their text.
     */
    @SerializedName("ordering_time")
    @Expose
    private String orderingTime;
    @SerializedName("real_day_time")
    @Expose
    private String realDayTime;

    /**
     * expected_arrival is kept as raw text like the other time fields, and any parsing or
     * comparison is left to callers.
     */
    @SerializedName("expected_arrival")
    @Expose
    private String expectedArrival;

    @SerializedName("verify_customer_display")
    @Expose
    private String verifyCustomerDisplay;
    @SerializedName("eta_last_updated")
    @Expose
    private String etaLastUpdated;
    /**
     * The key begins with a capital P and is matched case-sensitively, so payment_status in a
     * payload would leave this null.
     */
    @SerializedName("Payment_status")
    @Expose
    private String PaymentStatus;
    /**
     * This key has no counterpart field in ReviewEntity, so the same payload parsed into that
     * class drops this value.
     */
    @SerializedName("orderPassedRest")
    @Expose
    private String orderPassedRest;
    @SerializedName("orderConfirmRest")
    @Expose
    private String orderConfirmRest;
    @SerializedName("vendor_dispatch_time")
    @Expose
    private String vendorDispatchTime;
    @SerializedName("temp_delivery_status")
    @Expose
    private String tempDeliveryStatus;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    /**
     * The menu array becomes MenuEntity objects, and an absent key yields null rather than an
     * empty list, so callers must null-check before iterating. Java serialization also requires
     * the runtime list and its elements to be serializable.
     */
    @SerializedName("menu")
    @Expose
    private List<MenuEntity> menuList;
    @SerializedName("train_name")
    @Expose
    private String train_name;
    @SerializedName("train_no")
    @Expose
    private String train_no;
    @SerializedName("station_name")
    @Expose
    private String station_name;
    @SerializedName("seat_no")
    @Expose
    private String seat_no;
    @SerializedName("coach_no")
    @Expose
    private String coach_no;
    @SerializedName("custname")
    @Expose
    private String custname;
    @SerializedName("phone_no")
    @Expose
    private String phone_no;
    @SerializedName("alt_phone_no")
    @Expose
    private String alt_phone_no;
    /**
     * The total stays a String, and a JSON number under grandtotal is stored as its text. Callers
     * must parse it before doing any arithmetic.
     */
    @SerializedName("grandtotal")
    @Expose
    private String grandtotal;
    @SerializedName("pnr")
    @Expose
    private String pnr;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("addon_title")
    @Expose
    private String addOnTitle;
    @SerializedName("addon_comments")
    @Expose
    private String addOnComment;
    /**
     * This comes from etatime and is independent of etaLastUpdated and expectedArrival. This class
     * never reconciles or compares those values.
     */
    @SerializedName("etatime")
    @Expose
    private String etaTime;

    /**
     * This is read from irctc_id. The Java name irctcOrderID is what the accessors and toString
     * use, while Gson still writes the key irctc_id on output.
     */
    @SerializedName("irctc_id")
    @Expose
    private String irctcOrderID;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOrderingTime() {
        return orderingTime;
    }

    public void setOrderingTime(String orderingTime) {
        this.orderingTime = orderingTime;
    }

    public String getRealDayTime() {
        return realDayTime;
    }

    public void setRealDayTime(String realDayTime) {
        this.realDayTime = realDayTime;
    }

    public String getExpectedArrival() {
        return expectedArrival;
    }

    public void setExpectedArrival(String expectedArrival) {
        this.expectedArrival = expectedArrival;
    }

    public String getVerifyCustomerDisplay() {
        return verifyCustomerDisplay;
    }

    public void setVerifyCustomerDisplay(String verifyCustomerDisplay) {
        this.verifyCustomerDisplay = verifyCustomerDisplay;
    }

    public String getEtaLastUpdated() {
        return etaLastUpdated;
    }

    public void setEtaLastUpdated(String etaLastUpdated) {
        this.etaLastUpdated = etaLastUpdated;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment targets the
     * field without this.
     */
    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getOrderPassedRest() {
        return orderPassedRest;
    }

    public void setOrderPassedRest(String orderPassedRest) {
        this.orderPassedRest = orderPassedRest;
    }

    public String getOrderConfirmRest() {
        return orderConfirmRest;
    }

    public void setOrderConfirmRest(String orderConfirmRest) {
        this.orderConfirmRest = orderConfirmRest;
    }

    public String getVendorDispatchTime() {
        return vendorDispatchTime;
    }

    public void setVendorDispatchTime(String vendorDispatchTime) {
        this.vendorDispatchTime = vendorDispatchTime;
    }

    public String getTempDeliveryStatus() {
        return tempDeliveryStatus;
    }

    public void setTempDeliveryStatus(String tempDeliveryStatus) {
        this.tempDeliveryStatus = tempDeliveryStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Hands back the stored list itself rather than a copy, so a caller's edits to it change this
     * record.
     */
    public List<MenuEntity> getMenuList() {
        return menuList;
    }

    /**
     * Keeps the given reference unchanged and accepts null. Later edits the caller makes to that
     * list remain visible through this object.
     */
    public void setMenuList(List<MenuEntity> menuList) {
        this.menuList = menuList;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public String getCoach_no() {
        return coach_no;
    }

    public void setCoach_no(String coach_no) {
        this.coach_no = coach_no;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getGrandtotal() {
        return grandtotal;
    }

    public void setGrandtotal(String grandtotal) {
        this.grandtotal = grandtotal;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getAlt_phone_no() {
        return alt_phone_no;
    }

    public void setAlt_phone_no(String alt_phone_no) {
        this.alt_phone_no = alt_phone_no;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddOnComment() {
        return addOnComment;
    }

    public void setAddOnComment(String addOnComment) {
        this.addOnComment = addOnComment;
    }

    public String getAddOnTitle() {
        return addOnTitle;
    }

    public void setAddOnTitle(String addOnTitle) {
        this.addOnTitle = addOnTitle;
    }

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getIrctcOrderID() {
        return irctcOrderID;
    }

    public void setIrctcOrderID(String irctcOrderID) {
        this.irctcOrderID = irctcOrderID;
    }

    @Override
    public String toString() {
        // Concatenates every field into one line, with orderPassedRest placed between
        // PaymentStatus and orderConfirmRest. Null Strings appear as 'null' inside quotes, and
        // menuList prints via the list's toString and thus each MenuEntity's toString.
        return "UpcomingEntity{" +
                "orderNumber='" + orderNumber + '\'' +
                ", resId='" + resId + '\'' +
                ", restName='" + restName + '\'' +
                ", custId='" + custId + '\'' +
                ", orderingTime='" + orderingTime + '\'' +
                ", realDayTime='" + realDayTime + '\'' +
                ", expectedArrival='" + expectedArrival + '\'' +
                ", verifyCustomerDisplay='" + verifyCustomerDisplay + '\'' +
                ", etaLastUpdated='" + etaLastUpdated + '\'' +
                ", PaymentStatus='" + PaymentStatus + '\'' +
                ", orderPassedRest='" + orderPassedRest + '\'' +
                ", orderConfirmRest='" + orderConfirmRest + '\'' +
                ", vendorDispatchTime='" + vendorDispatchTime + '\'' +
                ", tempDeliveryStatus='" + tempDeliveryStatus + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", menuList=" + menuList +
                ", train_name='" + train_name + '\'' +
                ", train_no='" + train_no + '\'' +
                ", station_name='" + station_name + '\'' +
                ", seat_no='" + seat_no + '\'' +
                ", coach_no='" + coach_no + '\'' +
                ", custname='" + custname + '\'' +
                ", phone_no='" + phone_no + '\'' +
                ", alt_phone_no='" + alt_phone_no + '\'' +
                ", grandtotal='" + grandtotal + '\'' +
                ", pnr='" + pnr + '\'' +
                ", comment='" + comment + '\'' +
                ", addOnTitle='" + addOnTitle + '\'' +
                ", addOnComment='" + addOnComment + '\'' +
                ", etaTime='" + etaTime + '\'' +
                ", irctcOrderID='" + irctcOrderID + '\'' +
                '}';
    }
}
