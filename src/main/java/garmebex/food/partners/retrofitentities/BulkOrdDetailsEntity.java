/*
 * Wraps a payload whose "bulkorder_details" key holds an array: Gson builds one BulkOrderEntity
 * per element, and a missing key leaves the list null.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bulk Order Details Object
 */
public class BulkOrdDetailsEntity implements Serializable {

    @Expose
    @SerializedName("bulkorder_details")
    private List<BulkOrderEntity> bulkOrderList;

    /**
     * Returns the stored list itself, so callers share it.
     */
    public List<BulkOrderEntity> getBulkOrderList() {
        return bulkOrderList;
    }

    public void setBulkOrderList(List<BulkOrderEntity> bulkOrderList) {
        this.bulkOrderList = bulkOrderList;
    }

    @Override
    public String toString() {
        return "BulkOrdDetailsEntity{" +
                "bulkOrderList=" + bulkOrderList +
                '}';
    }
}
