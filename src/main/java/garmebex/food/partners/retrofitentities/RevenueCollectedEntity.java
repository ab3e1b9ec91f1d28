/*
 * Holds one revenue summary response as Gson reads it: a status and message pair, daily and weekly
 * collected amounts, a weekly lost amount, three matching order counts and a flag. Its JSON keys
 * are capitalised (Status, DailyRevCollected) and are mapped onto lower-camel fields with
 * @SerializedName. Unlike MasterDataEntity, it carries no Room annotations and has no id field.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RevenueCollectedEntity implements Serializable {
    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Amounts and counts are strings, so a caller doing arithmetic parses them. For example,
     * Integer.parseInt("12") on a count gives 12, while a blank value throws
     * NumberFormatException.
     */
    @Expose
    @SerializedName("DailyRevCollected")
    private String dailyRevCollected;

    @Expose
    @SerializedName("WeeklyRevCollected")
    private String weeklyRevCollected;

    /**
     * weeklyRevLost and weeklyRevLostOrderCount are keys distinct from the collected figures; no
     * code here checks that counts and amounts agree.
     */
    @Expose
    @SerializedName("WeeklyRevLost")
    private String weeklyRevLost;

    @Expose
    @SerializedName("DailyRevOrderCount")
    private String dailyRevOrderCount;

    @Expose
    @SerializedName("WeeklyRevOrderCount")
    private String weeklyRevOrderCount;

    @Expose
    @SerializedName("WeeklyRevLostOrderCount")
    private String weeklyRevLostOrderCount;

    /**
     * revenueCollFlag is kept as text and nothing in the class interprets it; the code that reads
     * it decides what each value means.
     */
    @Expose
    @SerializedName("RevenueCollFlag")
    private String revenueCollFlag;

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

    public String getDailyRevCollected() {
        return dailyRevCollected;
    }

    public void setDailyRevCollected(String dailyRevCollected) {
        this.dailyRevCollected = dailyRevCollected;
    }

    public String getWeeklyRevCollected() {
        return weeklyRevCollected;
    }

    public void setWeeklyRevCollected(String weeklyRevCollected) {
        this.weeklyRevCollected = weeklyRevCollected;
    }

    public String getWeeklyRevLost() {
        return weeklyRevLost;
    }

    public void setWeeklyRevLost(String weeklyRevLost) {
        this.weeklyRevLost = weeklyRevLost;
    }

    public String getDailyRevOrderCount() {
        return dailyRevOrderCount;
    }

    public void setDailyRevOrderCount(String dailyRevOrderCount) {
        this.dailyRevOrderCount = dailyRevOrderCount;
    }

    public String getWeeklyRevOrderCount() {
        return weeklyRevOrderCount;
    }

    public void setWeeklyRevOrderCount(String weeklyRevOrderCount) {
        this.weeklyRevOrderCount = weeklyRevOrderCount;
    }

    public String getWeeklyRevLostOrderCount() {
        return weeklyRevLostOrderCount;
    }

    public void setWeeklyRevLostOrderCount(String weeklyRevLostOrderCount) {
        this.weeklyRevLostOrderCount = weeklyRevLostOrderCount;
    }

    public String getRevenueCollFlag() {
        return revenueCollFlag;
    }

    public void setRevenueCollFlag(String revenueCollFlag) {
        this.revenueCollFlag = revenueCollFlag;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, quoting each value, so a null shows as
        // 'null' and an empty string as ''.
        return "RevenueCollectedEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", dailyRevCollected='" + dailyRevCollected + '\'' +
                ", weeklyRevCollected='" + weeklyRevCollected + '\'' +
                ", weeklyRevLost='" + weeklyRevLost + '\'' +
                ", dailyRevOrderCount='" + dailyRevOrderCount + '\'' +
                ", weeklyRevOrderCount='" + weeklyRevOrderCount + '\'' +
                ", weeklyRevLostOrderCount='" + weeklyRevLostOrderCount + '\'' +
                ", revenueCollFlag='" + revenueCollFlag + '\'' +
                '}';
    }
}
