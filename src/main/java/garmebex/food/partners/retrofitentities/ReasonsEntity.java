package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reason of the undelivered or cancel menu. The row shows "description"; the value is what
 * is sent back as the chosen reason.
 */
public class ReasonsEntity implements Serializable {

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("description")
    private String description;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ReasonsEntity{" +
                "value='" + value + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
