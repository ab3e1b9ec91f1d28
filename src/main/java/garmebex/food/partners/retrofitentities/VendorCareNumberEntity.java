/*
 * Holds a title and a single number string read by Gson from the title and reasons keys of one
 * JSON object.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorCareNumberEntity implements Serializable {

    @SerializedName("title")
    @Expose
    private String menuTitle;

    /**
     * Here reasons maps to one String, unlike the array under the same key in
     * UndeliveredReasonsEntity; an array at this key makes Gson throw.
     */
    @SerializedName("reasons")
    @Expose
    private String vendorCareNumber;

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getVendorCareNumber() {
        return vendorCareNumber;
    }

    public void setVendorCareNumber(String vendorCareNumber) {
        this.vendorCareNumber = vendorCareNumber;
    }

    @Override
    public String toString() {
        return "VendorCareNumberEntity{" +
                "menuTitle='" + menuTitle + '\'' +
                ", vendorCareNumber='" + vendorCareNumber + '\'' +
                '}';
    }
}
