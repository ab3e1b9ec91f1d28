/*
 * Gson fills the three fields from the JSON keys named in SerializedName; the class has getters
 * only.
 */
package garmebex.food.partners.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of Forceupdate: the current app version.
 */
public class VersionCheckEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * Kept as text; LoginActivity parses it as a number only after checking that it is all digits.
     */
    @Expose
    @SerializedName("app_version")
    private String appVersion;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Prints every field for logging, with unset fields shown as null.
     */
    @Override
    public String toString() {
        return "VersionCheckEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
