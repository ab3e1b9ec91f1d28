/*
 * Serves both as a Gson-parsed response object and as a Room table row named user_list. Gson fills
 * status, message, the userinfo array and three link strings from their keys, while Room stores
 * the row under an integer key it generates. Room reaches the private fields through the matching
 * getter and setter pairs.
 */
package garmebex.food.partners.retrofitentities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "user_list")
public class UserListEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("userinfo")
    @Expose
    private List<UserInfoEntity> userInfoList;

    @SerializedName("link_guidelines")
    @Expose
    private String linkGuildelines;

    @SerializedName("link_sop")
    @Expose
    private String linkSop;

    @SerializedName("link_mymenu")
    @Expose
    private String linkMyMenu;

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

    public List<UserInfoEntity> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfoEntity> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public String getLinkGuildelines() {
        return linkGuildelines;
    }

    public void setLinkGuildelines(String linkGuildelines) {
        this.linkGuildelines = linkGuildelines;
    }

    public String getLinkSop() {
        return linkSop;
    }

    public void setLinkSop(String linkSop) {
        this.linkSop = linkSop;
    }

    public String getLinkMyMenu() {
        return linkMyMenu;
    }

    public void setLinkMyMenu(String linkMyMenu) {
        this.linkMyMenu = linkMyMenu;
    }

    @Override
    public String toString() {
        return "UserListEntity{" +
                "id=" + id +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", userInfoList=" + userInfoList +
                ", linkGuildelines='" + linkGuildelines + '\'' +
                ", linkSop='" + linkSop + '\'' +
                ", linkMyMenu='" + linkMyMenu + '\'' +
                '}';
    }
}
