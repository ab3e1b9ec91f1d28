/*
 * Holds one accepted order as Gson reads it from JSON: each field is filled from the key named in
 * its @SerializedName, and callers then read or overwrite values through getters and setters that
 * do nothing but return or assign the field. Every value except the menu is kept as the text the
 * server sent, so whoever reads the times, totals, flags and statuses must parse or compare them.
 * A key absent from the payload leaves its field null, and no method checks or defaults anything.
 * Serializable lets instances pass through Java serialization, and toString gathers every field
 * into one string.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson creates the object through the implicit no-argument constructor and assigns fields by
 * reflection, so the setters play no part in parsing and any logic added to them would not run
 * then.
 */
public class AcceptedEntity implements Serializable{

    /**
     * The key "id" lands in orderNumber, so the order identifier is read with getOrderNumber.
     */
    @Expose
    @SerializedName("id")
    private String orderNumber;

    /**
     * Identifiers stay strings: a value like "0042" keeps its leading zeros, and a JSON number
     * such as 15 is read as the text "15".
     */
    @Expose
    @SerializedName("res_id")
    private String resId;

    @Expose
    @SerializedName("cust_id")
    private String custId;

    /**
     * Time values are stored unparsed in whatever format the server uses, and comparing them as
     * strings only orders them correctly if that format sorts correctly as text.
     */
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
     * The key starts with a capital P, and Gson matches keys case-sensitively, so a payload
     * sending "payment_status" would leave this field null.
     */
    @Expose
    @SerializedName("Payment_status")
    private String PaymentStatus;


    /**
     * This key and the next are camel case, unlike the snake_case keys around them, and must be
     * matched exactly.
     */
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


    /**
     * Read from "order_status", while the bulk order type reads its status from "orderstatus", so
     * the same payload cannot fill the status of both.
     */
    @Expose
    @SerializedName("order_status")
    private String orderStatus;

    /**
     * Gson maps each element of the "menu" array to a MenuEntity, and an empty array gives an
     * empty list. A missing or null key leaves menuList null, so iterating it needs a null check.
     */
    @Expose
    @SerializedName("menu")
    private List<MenuEntity> menuList;


    /**
     * From here the Java names keep the snake_case of their keys, which is why the accessors are
     * named getTrain_name, setSeat_no and so on.
     */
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
     * The total is text such as "250.50", so the caller must parse it before any arithmetic, and a
     * JSON number here is read as its literal digits.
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
     * Only this type carries "accepttime"; the bulk order type has "optime" in its place.
     */
    @Expose
    @SerializedName("accepttime")
    private String accepttime;


    @Expose
    @SerializedName("rest_name")
    private String restName;

    /**
     * etaTime comes from "etatime" and is separate from etaLastUpdated, which comes from
     * "eta_last_updated".
     */
    @Expose
    @SerializedName("etatime")
    private String etaTime;

    @Expose
    @SerializedName("train_reach_status")
    private String trainReachStatus;

    /**
     * The key "train_status" is stored as trainReachFlag, apart from trainReachStatus, which is
     * read from "train_reach_status".
     */
    @Expose
    @SerializedName("train_status")
    private String trainReachFlag;

    /**
     * Filled from "irctc_id", an identifier kept apart from orderNumber.
     */
    @Expose
    @SerializedName("irctc_id")
    private String irctcOrderID;

    @Expose
    @SerializedName("undelivered_flag")
    private String undeliveredFlag;




    /**
     * Each accessor only returns or assigns its field, with no validation, conversion or default,
     * so a getter yields null whenever its key was absent or null in the JSON.
     */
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
     * The field name starts with a capital P, so the parameter paymentStatus does not shadow it
     * and the assignment needs no this prefix.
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
     * Returns the stored list reference, so a caller that changes the list changes this order's
     * menu too.
     */
    public List<MenuEntity> getMenuList() {
        return menuList;
    }

    /**
     * Keeps the passed list by reference, so later changes the caller makes to it are seen here,
     * and null is stored as given.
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

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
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

    /**
     * Returns the "train_status" value, not the "train_reach_status" one.
     */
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

    public String getUndeliveredFlag() {
        return undeliveredFlag;
    }

    public void setUndeliveredFlag(String undeliveredFlag) {
        this.undeliveredFlag = undeliveredFlag;
    }


    @Override
    public String toString() {
        // Fields are listed in a fixed order that differs from declaration order, with restName
        // right after resId. A null String prints as 'null' inside quotes, e.g.
        // orderNumber='null', and a null menuList prints as menuList=null, while a filled one
        // prints through the list's own toString.
        return "AcceptedEntity{" +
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
                ", pnr='" + pnr + '\'' +
                ", custname='" + custname + '\'' +
                ", phone_no='" + phone_no + '\'' +
                ", alt_phone_no='" + alt_phone_no + '\'' +
                ", grandtotal='" + grandtotal + '\'' +
                ", comment='" + comment + '\'' +
                ", addOnTitle='" + addOnTitle + '\'' +
                ", addOnComment='" + addOnComment + '\'' +
                ", accepttime='" + accepttime + '\'' +
                ", etaTime='" + etaTime + '\'' +
                ", trainReachStatus='" + trainReachStatus + '\'' +
                ", trainReachFlag='" + trainReachFlag + '\'' +
                ", irctcOrderID='" + irctcOrderID + '\'' +
                ", undeliveredFlag='" + undeliveredFlag + '\'' +
                '}';
    }
}
