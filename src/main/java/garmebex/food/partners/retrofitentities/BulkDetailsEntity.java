/*
 * Holds the decoded reply of the bulk order call: a status, a message and one nested object of
 * order details. Gson fills the private fields by their serialized names, and the class offers
 * only getters, so callers read it and never build it.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of bulkorder; the orders are under "bulkorder".
 */
public class BulkDetailsEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * A single nested object, not a list; it stays null when the reply lacks the "bulkorder" key.
     */
    @Expose
    @SerializedName("bulkorder")
    private BulkOrdDetailsEntity bulkOrdDetailsEntity;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BulkOrdDetailsEntity getBulkOrdDetailsEntity() {
        return bulkOrdDetailsEntity;
    }

    @Override
    public String toString() {
        return "BulkDetailsEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", bulkOrdDetailsEntity=" + bulkOrdDetailsEntity +
                '}';
    }
}
