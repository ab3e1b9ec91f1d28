package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model pairing a title with its list of reasons. Unlike the order entities it is not
 * Serializable. A missing "reasons" key leaves reasonsList null, not empty.
 */
public class CancelledReasonsEntity {

    /**
     * JSON "title" fills menuTitle.
     */
    @SerializedName("title")
    @Expose
    private String menuTitle;

    @SerializedName("reasons")
    @Expose
    private List<ReasonsEntity> reasonsList;

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public List<ReasonsEntity> getReasonsList() {
        return reasonsList;
    }

    public void setReasonsList(List<ReasonsEntity> reasonsList) {
        this.reasonsList = reasonsList;
    }

    @Override
    public String toString() {
        return "CancelledReasonsEntity{" +
                "menuTitle='" + menuTitle + '\'' +
                ", reasonsList=" + reasonsList +
                '}';
    }
}
