/*
 * Carries one order status change out and its reply back. Callers set the credentials, the order
 * id and the action; for a dispatch they also set the agent id, the app version, the sanitization
 * flag and the temperature. They then read status and message from the decoded reply. Fields left
 * unset stay null, and with Gson's default settings null fields are left out of the JSON, so an
 * accept or deliver request carries only what was set.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request and response of update_order_status. "action_type" is "Accepted", "Dispatch" or
 * "Delivered"; a dispatch also carries the delivery agent's "user_id" and health check values.
 */
public class OrderConfirmationEntity {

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
    @SerializedName("action_type")
    private String actionType;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * Identifies the agent who takes the order; it is separate from phoneNumber, which names the
     * account sending the request.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("app_version")
    private String appVersion;

    /**
     * Both health values are strings, so a temperature such as "98.6" goes out as JSON text, not
     * as a number.
     */
    @Expose
    @SerializedName("sanitization_status")
    private String sanitizationStatus;

    @Expose
    @SerializedName("body_temperature")
    private String bodyTemperature;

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

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSanitizationStatus(String sanitizationStatus) {
        this.sanitizationStatus = sanitizationStatus;
    }

    public void setBodyTemperature(String bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    @Override
    public String toString() {
        // Lists every field, with the unset ones shown as null.
        return "OrderConfirmationEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginToken='" + loginToken + '\'' +
                ", actionType='" + actionType + '\'' +
                ", orderId='" + orderId + '\'' +
                ", userId='" + userId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sanitizationStatus='" + sanitizationStatus + '\'' +
                ", bodyTemperature='" + bodyTemperature + '\'' +
                '}';
    }
}
