/*
 * Holds one order record as Gson builds it from a JSON object. Each field is bound to its JSON key
 * by @SerializedName, so the Java name and the key can differ: key "id" fills orderNumber, and key
 * "train_status" fills trainReachFlag. Every scalar value is kept as a String and the "menu" array
 * becomes a List of MenuEntity, so nothing here parses, range-checks or defaults a value. A key
 * missing from the JSON simply leaves its field null. The getters and setters only read and write
 * fields, toString renders the whole record as text, and Serializable lets the complete object go
 * through Java serialization.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DispatchEntity implements Serializable {


    /**
     * Filled from the JSON key "id", so renaming the field is harmless for JSON, but changing the
     * annotation string breaks the mapping.
     */
    @Expose
    @SerializedName("id")
    private String orderNumber;

    @Expose
    @SerializedName("res_id")
    private String resId;

    @Expose
    @SerializedName("rest_name")
    private String restName;

    @Expose
    @SerializedName("cust_id")
    private String custId;

    @Expose
    @SerializedName("ordering_time")
    private String orderingTime;

    @Expose
    @SerializedName("real_day_time")
    private String realDayTime;

    @Expose
    @SerializedName("expected_arrival")
    private String expectedArrival;

    @Expose
    @SerializedName("verify_customer_display")
    private String verifyCustomerDisplay;

    @Expose
    @SerializedName("eta_last_updated")
    private String etaLastUpdated;

    /**
     * Gson matches keys case-sensitively, so only "Payment_status" with a capital P fills this
     * field; a payload sending "payment_status" leaves it null.
     */
    @Expose
    @SerializedName("Payment_status")
    private String PaymentStatus;

    @Expose
    @SerializedName("orderPassedRest")
    private String orderPassedRest;

    @Expose
    @SerializedName("orderConfirmRest")
    private String orderConfirmRest;

    @Expose
    @SerializedName("vendor_dispatch_time")
    private String vendorDispatchTime;

    @Expose
    @SerializedName("temp_delivery_status")
    private String tempDeliveryStatus;

    @Expose
    @SerializedName("order_status")
    private String orderStatus;

    /**
     * Built by Gson from the "menu" JSON array. When the key is absent or null this stays null
     * rather than becoming an empty list, so check it before iterating. Java serialization of this
     * object also needs every MenuEntity held in the list to be serializable.
     */
    @Expose
    @SerializedName("menu")
    private List<MenuEntity> menuList;

    @Expose
    @SerializedName("train_name")
    private String train_name;

    @Expose
    @SerializedName("train_no")
    private String train_no;

    @Expose
    @SerializedName("station_name")
    private String station_name;

    @Expose
    @SerializedName("seat_no")
    private String seat_no;

    @Expose
    @SerializedName("coach_no")
    private String coach_no;

    @Expose
    @SerializedName("custname")
    private String custname;

    @Expose
    @SerializedName("phone_no")
    private String phone_no;

    @Expose
    @SerializedName("alt_phone_no")
    private String alt_phone_no;

    /**
     * Kept as text: Gson's String handling accepts a JSON number here and stores its literal form,
     * so 250 arrives as "250" and 250.00 as "250.00". Any arithmetic on the total needs parsing
     * first.
     */
    @Expose
    @SerializedName("grandtotal")
    private String grandtotal;

    @Expose
    @SerializedName("pnr")
    private String pnr;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("addon_title")
    private String addOnTitle;

    @Expose
    @SerializedName("addon_comments")
    private String addOnComment;

    /**
     * Filled from "dispatchtime", a separate key from "vendor_dispatch_time", which fills
     * vendorDispatchTime; nothing here keeps the two values in step.
     */
    @Expose
    @SerializedName("dispatchtime")
    private String dispatchtime;

    @Expose
    @SerializedName("etatime")
    private String etaTime;

    @Expose
    @SerializedName("train_reach_status")
    private String trainReachStatus;

    /**
     * Bound to the key "train_status", while trainReachStatus above comes from
     * "train_reach_status"; they are two independent values, and swapping the annotation strings
     * would swap what the getters return.
     */
    @Expose
    @SerializedName("train_status")
    private String trainReachFlag;

    /**
     * Comes from key "irctc_id" and is kept apart from orderNumber, which comes from "id".
     */
    @Expose
    @SerializedName("irctc_id")
    private String irctcOrderID;

    /**
     * variable used to initialize flag for undelivered order
     */
    @SerializedName("undelivered_flag")
    @Expose
    private String undeliveredFlag;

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
     * The field is spelled PaymentStatus with a capital P, so it differs from the parameter and
     * needs no this. prefix; giving the parameter the field's exact name would turn this line into
     * a self-assignment of the parameter.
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
     * Returns the stored list itself, not a copy, so changes made through it alter this entity's
     * menu.
     */
    public List<MenuEntity> getMenuList() {
        return menuList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list also show up
     * here.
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

    public String getDispatchtime() {
        return dispatchtime;
    }

    public void setDispatchtime(String dispatchtime) {
        this.dispatchtime = dispatchtime;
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

    public String getTrainReachStatus() {
        return trainReachStatus;
    }

    public void setTrainReachStatus(String trainReachStatus) {
        this.trainReachStatus = trainReachStatus;
    }

    public String getTrainReachFlag() {
        return trainReachFlag;
    }

    public void setTrainReachFlag(String trainReachFlag) {
        this.trainReachFlag = trainReachFlag;
    }

    public String getIrctcOrderID() {
        return irctcOrderID;
    }

    public void setIrctcOrderID(String irctcOrderID) {
        this.irctcOrderID = irctcOrderID;
    }

    /**
     * Returns the raw "undelivered_flag" text. A JSON boolean true would arrive as "true", and
     * null means the key was absent or null.
     */
    public String getUndeliveredFlag() {
        return undeliveredFlag;
    }

    public void setUndeliveredFlag(String undeliveredFlag) {
        this.undeliveredFlag = undeliveredFlag;
    }

    /**
     * Prints every field in declaration order and wraps each string value in single quotes. A null
     * field shows as 'null', which looks the same as the literal text "null" (e.g. pnr='null').
     * menuList is printed unquoted through the list's own toString.
     */
    @Override
    public String toString() {
        return "DispatchEntity{" +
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
                ", dispatchtime='" + dispatchtime + '\'' +
                ", etaTime='" + etaTime + '\'' +
                ", trainReachStatus='" + trainReachStatus + '\'' +
                ", trainReachFlag='" + trainReachFlag + '\'' +
                ", irctcOrderID='" + irctcOrderID + '\'' +
                ", undeliveredFlag='" + undeliveredFlag + '\'' +
                '}';
    }
}
