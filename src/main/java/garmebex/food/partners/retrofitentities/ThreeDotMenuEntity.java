/*
 * Groups the option sets read from one JSON object into nested entities, one per key such as
 * CallManager or Cancelled_Reasons, each parsed by Gson into its own type. A key missing from the
 * payload leaves its nested entity null, so every getter for those five fields may return null.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThreeDotMenuEntity implements Serializable{

    /**
     * Keys are matched case-sensitively, so CallManager must arrive with that exact capitalisation
     * to fill this field.
     */
    @SerializedName("CallManager")
    @Expose
    private CallManagerEntity callManagerEntity;
    @SerializedName("Undelivered_Reasons")
    @Expose
    private UndeliveredReasonsEntity undeliveredReasonsEntity;
    @SerializedName("Cancelled_Reasons")
    @Expose
    private CancelledReasonsEntity cancelledReasonsEntity;
    @SerializedName("VendorCareNumber")
    @Expose
    private VendorCareNumberEntity vendorCareNumberEntity;
    @SerializedName("CallBack")
    @Expose
    private CallBackEntity callBackEntity;

    private String undeliveredReasonFlag;

    public CallManagerEntity getCallManagerEntity() {
        return callManagerEntity;
    }

    public void setCallManagerEntity(CallManagerEntity callManagerEntity) {
        this.callManagerEntity = callManagerEntity;
    }

    public UndeliveredReasonsEntity getUndeliveredReasonsEntity() {
        return undeliveredReasonsEntity;
    }

    public void setUndeliveredReasonsEntity(UndeliveredReasonsEntity undeliveredReasonsEntity) {
        this.undeliveredReasonsEntity = undeliveredReasonsEntity;
    }

    public CancelledReasonsEntity getCancelledReasonsEntity() {
        return cancelledReasonsEntity;
    }

    public void setCancelledReasonsEntity(CancelledReasonsEntity cancelledReasonsEntity) {
        this.cancelledReasonsEntity = cancelledReasonsEntity;
    }

    public VendorCareNumberEntity getVendorCareNumberEntity() {
        return vendorCareNumberEntity;
    }

    public void setVendorCareNumberEntity(VendorCareNumberEntity vendorCareNumberEntity) {
        this.vendorCareNumberEntity = vendorCareNumberEntity;
    }

    public CallBackEntity getCallBackEntity() {
        return callBackEntity;
    }

    public void setCallBackEntity(CallBackEntity callBackEntity) {
        this.callBackEntity = callBackEntity;
    }

    public String getUndeliveredReasonFlag() {
        return undeliveredReasonFlag;
    }

    public void setUndeliveredReasonFlag(String undeliveredReasonFlag) {
        this.undeliveredReasonFlag = undeliveredReasonFlag;
    }

    @Override
    public String toString() {
        // Nested entities print through their own toString, so a null one shows as the bare word
        // null.
        return "ThreeDotMenuEntity{" +
                "callManagerEntity=" + callManagerEntity +
                ", undeliveredReasonsEntity=" + undeliveredReasonsEntity +
                ", cancelledReasonsEntity=" + cancelledReasonsEntity +
                ", vendorCareNumberEntity=" + vendorCareNumberEntity +
                ", callBackEntity=" + callBackEntity +
                ", undeliveredReasonFlag='" + undeliveredReasonFlag + '\'' +
                '}';
    }
}
