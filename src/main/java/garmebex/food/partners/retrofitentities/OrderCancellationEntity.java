/*
 * Builds the request that cancels an order or marks it failed, and receives the reply. Callers set
 * the credentials, the order id, the reason value and the kind of ending through setters, then
 * read status and message once Gson has decoded the response. The request fields have no getters,
 * so what was sent cannot be read back from the object.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request and response of UpdateCancelFail. "cancel_type" is "Cancelled" or "Failed" and
 * "reason_id" is the chosen reason's value.
 */
public class OrderCancellationEntity {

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
     * Although the name says cancel, the same field carries the reason for a failed order too,
     * since one key serves both kinds of ending.
     */
    @Expose
    @SerializedName("reason_id")
    private String cancelReasonId;

    @Expose
    @SerializedName("cancel_type")
    private String cancelType;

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

    public void setCancelReasonId(String cancelReasonId) {
        this.cancelReasonId = cancelReasonId;
    }

    /**
     * Takes the text as it is given; nothing here limits it to the two accepted values.
     */
    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    @Override
    public String toString() {
        return "OrderCancellationEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginToken='" + loginToken + '\'' +
                ", orderId='" + orderId + '\'' +
                ", cancelReasonId='" + cancelReasonId + '\'' +
                ", cancelType='" + cancelType + '\'' +
                '}';
    }
}
