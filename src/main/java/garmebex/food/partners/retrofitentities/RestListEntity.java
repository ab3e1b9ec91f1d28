/*
 * Decodes one outlet entry of the vendor list into its id, name and station, all as text, with
 * only getters because Gson alone fills it.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One outlet of the vendor.
 */
public class RestListEntity {

    /**
     * Kept as a string; Gson also reads a JSON number into a String field, so either form from the
     * server decodes.
     */
    @Expose
    @SerializedName("vendor_id")
    private String vendorId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("station_name")
    private String stationName;

    public String getVendorId() {
        return vendorId;
    }

    public String getName() {
        return name;
    }

    public String getStationName() {
        return stationName;
    }

    @Override
    public String toString() {
        return "RestListEntity{" +
                "vendorId='" + vendorId + '\'' +
                ", name='" + name + '\'' +
                ", stationName='" + stationName + '\'' +
                '}';
    }
}
