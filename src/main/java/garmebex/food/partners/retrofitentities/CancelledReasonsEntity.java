package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model pairing a title with its list of reasons. Serializable, like the menu that holds it.
 * A missing "reasons" key leaves reasonsList null, not empty.
 */
public class CancelledReasonsEntity implements Serializable {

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
