/*
 * Decodes the logout tracker reply into a status and a message, filled by Gson from "Status" and
 * "Message" and exposed only through getters, so the object carries no request data.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of logout_tracker.
 */
public class LogoutTrackerEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LogoutTrackerEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
