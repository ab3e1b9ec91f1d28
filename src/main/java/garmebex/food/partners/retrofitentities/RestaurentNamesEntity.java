/*
 * Decodes the reply to the associated vendor request into a status, a message and the list of
 * outlets, each of which Gson turns into a RestListEntity.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of associative_vendor: the vendor's outlets under "rest_list".
 */
public class RestaurentNamesEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Null when the key is missing, so callers must check it before iterating; an empty array
     * gives an empty list.
     */
    @Expose
    @SerializedName("rest_list")
    private List<RestListEntity> restNameList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RestListEntity> getRestNameList() {
        return restNameList;
    }

    @Override
    public String toString() {
        return "RestaurentNamesEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", restNameList=" + restNameList +
                '}';
    }
}
