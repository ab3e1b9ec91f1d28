/*
 * Carries one bill upload both ways. Callers set the account's phone number and login token, the
 * order id and the image text before the call, and Gson fills status and message from the reply.
 * The request fields have only setters and the reply fields only getters, so the request values
 * cannot be read back from this object.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request and response of bill_upload: the bill image, Base64 text, for one bulk order.
 */
public class BulkOrderBillUploadEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("phonenumber")
    private String phoneNumber;

    @Expose
    @SerializedName("logintoken")
    private String loginToken;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * Holds the whole image as one string, so the request body grows with the size of the picture.
     */
    @Expose
    @SerializedName("bill_image")
    private String billImage;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    @Override
    public String toString() {
        // Prints the full image text as well, so the output is as long as the encoded picture.
        return "BulkOrderBillUploadEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginToken='" + loginToken + '\'' +
                ", orderId='" + orderId + '\'' +
                ", billImage='" + billImage + '\'' +
                '}';
    }
}
