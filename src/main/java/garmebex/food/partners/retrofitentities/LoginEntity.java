/*
 * Holds a JSON response carrying status and message text, a logintoken, hash_code, otp and vendor
 * and restaurant identifiers, as Gson maps it. Each field is bound to its key by @SerializedName
 * and stored as raw text. Nothing here checks, parses or defaults a value, so a key absent from
 * the response leaves its field null. The accessors only read and write fields, and toString joins
 * them all into one string.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginEntity implements Serializable {



    /**
     * The keys "Status" and "Message" begin with capitals, and Gson matches keys case-sensitively,
     * so a lowercase "status" or "message" would leave these fields null.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("logintoken")
    private String logintoken;

    @Expose
    @SerializedName("hash_code")
    private String hash_code;


    @Expose
    @SerializedName("phonenumber")
    private String phonenumber;

    @Expose
    @SerializedName("otp")
    private String otp;

    @Expose
    @SerializedName("vendorid")
    private String vendorid;

    @Expose
    @SerializedName("vendorname")
    private String vendorname;

    @Expose
    @SerializedName("rest_name")
    private String rest_name;

    @Expose
    @SerializedName("usertype")
    private String usertype;

    /**
     * Key "res_id" fills restId, while key "rest_name" above fills rest_name; the Java names
     * follow no single scheme, so go by the annotation string when mapping a key.
     */
    @Expose
    @SerializedName("res_id")
    private String restId;

    /**
     * Filled from key "ord_separation_id".
     */
    @Expose
    @SerializedName("ord_separation_id")
    private String sepOrdId;

    @Expose
    @SerializedName("app_version")
    private String appVersion;

    @Expose
    @SerializedName("resend_tag")
    private String resendTag;

    @Expose
    @SerializedName("vendorAgreement")
    private String vendorAgreement;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHash_code() {
        return hash_code;
    }

    public void setHash_code(String hash_code) {
        this.hash_code = hash_code;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getVendorid() {
        return vendorid;
    }

    public void setVendorid(String vendorid) {
        this.vendorid = vendorid;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public String getRest_name() {
        return rest_name;
    }

    public void setRest_name(String rest_name) {
        this.rest_name = rest_name;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getRestId() {
        return restId;
    }

    public void setRestId(String restId) {
        this.restId = restId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getResendTag() {
        return resendTag;
    }

    public void setResendTag(String resendTag) {
        this.resendTag = resendTag;
    }

    public String getSepOrdId() {
        return sepOrdId;
    }

    public void setSepOrdId(String sepOrdId) {
        this.sepOrdId = sepOrdId;
    }

    public String getVendorAgreement() {
        return vendorAgreement;
    }

    public void setVendorAgreement(String vendorAgreement) {
        this.vendorAgreement = vendorAgreement;
    }

    /**
     * Includes every field, logintoken, otp and hash_code among them, each in single quotes; a
     * null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "LoginEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", logintoken='" + logintoken + '\'' +
                ", hash_code='" + hash_code + '\'' +
                ", phonenumber='" + phonenumber + '\'' +
                ", otp='" + otp + '\'' +
                ", vendorid='" + vendorid + '\'' +
                ", vendorname='" + vendorname + '\'' +
                ", rest_name='" + rest_name + '\'' +
                ", usertype='" + usertype + '\'' +
                ", restId='" + restId + '\'' +
                ", sepOrdId='" + sepOrdId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", resendTag='" + resendTag + '\'' +
                ", vendorAgreement='" + vendorAgreement + '\'' +
                '}';
    }
}
