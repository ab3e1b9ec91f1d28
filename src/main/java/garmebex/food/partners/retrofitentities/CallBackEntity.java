package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the order models, this class is not Serializable. "reasons" is read into a single String;
 * if the server sends an array there, Gson fails the whole parse.
 */
public class CallBackEntity {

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
