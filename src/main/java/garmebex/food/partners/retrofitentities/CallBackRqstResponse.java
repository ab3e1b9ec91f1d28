/*
 * Decodes the reply to a callback request into its status and message; Gson fills both fields from
 * the capitalised keys, and no code here sets them.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of callback. "Message" is shown to the user whatever the status.
 */
public class CallBackRqstResponse {

    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Read from "Message" with a capital M; Gson matches names case by case, so a lower-case key
     * would leave this null.
     */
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
        return "CallBackRqstResponse{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
