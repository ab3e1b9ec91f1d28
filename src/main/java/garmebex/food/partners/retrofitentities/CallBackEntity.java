package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, like the menu that holds it. "reasons" is read into a single String;
 * if the server sends an array there, Gson fails the whole parse.
 */
public class CallBackEntity implements Serializable {

    @Expose
    @SerializedName("title")
    private String menuTitle;


    @Expose
    @SerializedName("reasons")
    private String reason;


    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "CallBackEntity{" +
                "menuTitle='" + menuTitle + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
