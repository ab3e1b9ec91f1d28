/*
 * Decodes the reply that lists callback reasons, keeping the status, the message and the reasons
 * in server order as plain strings. Gson fills the fields and callers use only the getters.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of callback_reasons; "reasons" is a list of plain texts.
 */
public class CallBackReasonEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Null when the reply has no "reasons" key; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("reasons")
    private List<String> callBackReasonList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes show in this object.
     */
    public List<String> getCallBackReasonList() {
        return callBackReasonList;
    }

    @Override
    public String toString() {
        return "CallBackReasonEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", callBackReasonList=" + callBackReasonList +
                '}';
    }
}
