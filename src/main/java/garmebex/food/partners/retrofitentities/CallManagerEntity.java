/*
 * Holds a title and one more string read from JSON, exposed through plain accessors; a missing key
 * leaves its field null, and toString prints both.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallManagerEntity implements Serializable {

    @Expose
    @SerializedName("title")
    private String menuTitle;


    /**
     * Filled from the "reasons" key, so it holds whatever text the server sends there, and the
     * field's name has no effect on which key is read.
     */
    @Expose
    @SerializedName("reasons")
    private String vendorMgrPhnNumber;


    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getVendorMgrPhnNumber() {
        return vendorMgrPhnNumber;
    }

    public void setVendorMgrPhnNumber(String vendorMgrPhnNumber) {
        this.vendorMgrPhnNumber = vendorMgrPhnNumber;
    }

    @Override
    public String toString() {
        return "CallManagerEntity{" +
                "menuTitle='" + menuTitle + '\'' +
                ", vendorMgrPhnNumber='" + vendorMgrPhnNumber + '\'' +
                '}';
    }
}
