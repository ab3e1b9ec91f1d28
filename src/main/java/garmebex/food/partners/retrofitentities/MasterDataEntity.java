/*
 * Holds one top-level response that Gson fills from JSON and that Room can also store as a row of
 * the master_data table. Each JSON key is bound to a field through @SerializedName, so the Java
 * names can differ from the keys. The order lists sit in the nested OrderDetailsEntity, and a
 * further nested object sits in ThreeDotMenuEntity. The id column belongs only to the database
 * side. The remaining fields carry the response payload and are read and written through their
 * getter and setter pairs.
 */
package garmebex.food.partners.retrofitentities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "master_data")
public class MasterDataEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("order_details")
    private OrderDetailsEntity orderDetailsEntity;

    @Expose
    @SerializedName("vendor_mngr_no")
    private String vendorMgrNo;

    @Expose
    @SerializedName("alarm")
    private String alarm;

    /**
     * Flags such as forceUpdate and the two button statuses arrive as strings, not booleans, so
     * any test on them compares text. A key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("forceupdate")
    private String forceUpdate;

    @Expose
    @SerializedName("acceptbuttonstatus")
    private String acceptButtonStatus;

    @Expose
    @SerializedName("buttonstatusforpastday")
    private String buttonStatusForPastDay;

    @Expose
    @SerializedName("Three_dot_menu")
    private ThreeDotMenuEntity threeDotMenuEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public OrderDetailsEntity getOrderDetailsEntity() {
        return orderDetailsEntity;
    }

    public void setOrderDetailsEntity(OrderDetailsEntity orderDetailsEntity) {
        this.orderDetailsEntity = orderDetailsEntity;
    }

    public String getVendorMgrNo() {
        return vendorMgrNo;
    }

    public void setVendorMgrNo(String vendorMgrNo) {
        this.vendorMgrNo = vendorMgrNo;
    }

    public ThreeDotMenuEntity getThreeDotMenuEntity() {
        return threeDotMenuEntity;
    }

    public void setThreeDotMenuEntity(ThreeDotMenuEntity threeDotMenuEntity) {
        this.threeDotMenuEntity = threeDotMenuEntity;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getAcceptButtonStatus() {
        return acceptButtonStatus;
    }

    public void setAcceptButtonStatus(String acceptButtonStatus) {
        this.acceptButtonStatus = acceptButtonStatus;
    }

    public String getButtonStatusForPastDay() {
        return buttonStatusForPastDay;
    }

    public void setButtonStatusForPastDay(String buttonStatusForPastDay) {
        this.buttonStatusForPastDay = buttonStatusForPastDay;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field. Null strings print inside quotes (message='null'),
        // so a null and the literal text "null" look the same, and the nested objects contribute
        // their own toString output.
        return "MasterDataEntity{" +
                "id=" + id +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", orderDetailsEntity=" + orderDetailsEntity +
                ", vendorMgrNo='" + vendorMgrNo + '\'' +
                ", alarm='" + alarm + '\'' +
                ", forceUpdate='" + forceUpdate + '\'' +
                ", acceptButtonStatus='" + acceptButtonStatus + '\'' +
                ", buttonStatusForPastDay='" + buttonStatusForPastDay + '\'' +
                ", threeDotMenuEntity=" + threeDotMenuEntity +
                '}';
    }
}
