package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "userinfo" list: a user of the vendor, also offered as a delivery agent.
 * Serializable because UserListEntity holding it is.
 */
public class UserInfoEntity implements Serializable {

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("role")
    private String role;

    /**
     * Highest body temperature allowed for dispatch, as text such as "100.4".
     */
    @Expose
    @SerializedName("temp_limit")
    private String tempLimit;

    /**
     * "0" or "1", as text.
     */
    @Expose
    @SerializedName("sanitization_status")
    private String sanitizationStatus;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getTempLimit() {
        return tempLimit;
    }

    public String getSanitizationStatus() {
        return sanitizationStatus;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", role='" + role + '\'' +
                ", tempLimit='" + tempLimit + '\'' +
                ", sanitizationStatus='" + sanitizationStatus + '\'' +
                '}';
    }
}
