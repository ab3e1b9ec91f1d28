/*
 * Groups the orders of one response into eight lists, one per JSON key such as accepted, pending
 * or delivered, each typed to its own entity class. Gson fills it from the order_details object
 * inside MasterDataEntity, and callers read each list through its getter.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsEntity implements Serializable {
    /**
     * A key absent from the JSON leaves its list null rather than empty, so callers check for null
     * before iterating. A present but empty array gives an empty list.
     */
    @Expose
    @SerializedName("accepted")
    private List<AcceptedEntity> acceptedList;

    @Expose
    @SerializedName("review")
    private List<ReviewEntity> reviewList;

    @Expose
    @SerializedName("upcoming")
    private List<UpcomingEntity> upcomingList;

    @Expose
    @SerializedName("dispatch")
    private List<DispatchEntity> dispatchList;

    @Expose
    @SerializedName("cancelled")
    private List<CancelledEntity> cancelledList;

    @Expose
    @SerializedName("pending")
    private List<PendingEntity> pendingList;

    @Expose
    @SerializedName("failed")
    private List<FailedEntity> failedList;

    @Expose
    @SerializedName("delivered")
    private List<DeliveredEntity> deliveredList;

    public List<AcceptedEntity> getAcceptedList() {
        return acceptedList;
    }

    /**
     * Setters keep the caller's list itself, not a copy, so later changes to that list show
     * through the getters.
     */
    public void setAcceptedList(List<AcceptedEntity> acceptedList) {
        this.acceptedList = acceptedList;
    }

    public List<ReviewEntity> getReviewList() {
        return reviewList;
    }

    public void setReviewList(List<ReviewEntity> reviewList) {
        this.reviewList = reviewList;
    }

    public List<UpcomingEntity> getUpcomingList() {
        return upcomingList;
    }

    public void setUpcomingList(List<UpcomingEntity> upcomingList) {
        this.upcomingList = upcomingList;
    }

    public List<DispatchEntity> getDispatchList() {
        return dispatchList;
    }

    public void setDispatchList(List<DispatchEntity> dispatchList) {
        this.dispatchList = dispatchList;
    }

    public List<CancelledEntity> getCancelledList() {
        return cancelledList;
    }

    public void setCancelledList(List<CancelledEntity> cancelledList) {
        this.cancelledList = cancelledList;
    }

    public List<PendingEntity> getPendingList() {
        return pendingList;
    }

    public void setPendingList(List<PendingEntity> pendingList) {
        this.pendingList = pendingList;
    }

    public List<FailedEntity> getFailedList() {
        return failedList;
    }

    public void setFailedList(List<FailedEntity> failedList) {
        this.failedList = failedList;
    }

    public List<DeliveredEntity> getDeliveredList() {
        return deliveredList;
    }

    public void setDeliveredList(List<DeliveredEntity> deliveredList) {
        this.deliveredList = deliveredList;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, so each element appears by its own toString inside
        // brackets, for example acceptedList=[...]. A null list prints as null.
        return "OrderDetailsEntity{" +
                "acceptedList=" + acceptedList +
                ", reviewList=" + reviewList +
                ", upcomingList=" + upcomingList +
                ", dispatchList=" + dispatchList +
                ", cancelledList=" + cancelledList +
                ", pendingList=" + pendingList +
                ", failedList=" + failedList +
                ", deliveredList=" + deliveredList +
                '}';
    }
}
