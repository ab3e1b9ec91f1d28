/*
 * Holds a titled list of ReasonsEntity items read by Gson from the title and reasons keys. Either
 * field stays null if its key is missing from the payload.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UndeliveredReasonsEntity implements Serializable {


    @SerializedName("title")
    @Expose
    private String menuTitle;
    /**
     * Expects a JSON array under reasons; any non-array value other than null makes Gson throw
     * during parsing.
     */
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
        return "UndeliveredReasonsEntity{" +
                "menuTitle='" + menuTitle + '\'' +
                ", reasonsList=" + reasonsList +
                '}';
    }
}
