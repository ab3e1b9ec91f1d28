/*
 * Serves both as the request body for adding, editing or deleting a user and as the decoded reply.
 * Callers fill the account's credentials and the user's name, phone, email and type through
 * setters, and Gson writes the reply into status and message. Next to these wire fields it also
 * keeps a screen-side spinner index, so one object can move between the form and the request.
 */
package garmebex.food.partners.retrofitentities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request and response of adduser, edituser and delete_user. The request carries the signed-in
 * account's "phonenumber" and "logintoken" and the user's details; the response fills "Status"
 * and "Message".
 */
public class NewUserDetailEntity {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * This is one of two phone fields: this one goes out as "phonenumber" and names the account,
     * while userPhoneNo goes out as "user_phone" and names the user being managed. Mixing up their
     * setters swaps the two keys in the request.
     */
    @Expose
    @SerializedName("phonenumber")
    private String phoneNumber;

    @Expose
    @SerializedName("logintoken")
    private String loginToken;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("user_phone")
    private String userPhoneNo;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * "Delivery Agent" or "Manager", the label chosen in the form.
     */
    @Expose
    @SerializedName("user_type")
    private String user_type;

    /**
     * Spinner position for the edit form only; not sent.
     */
    private int selectedPos;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }

    public void setUserPhoneNo(String userPhoneNo) {
        this.userPhoneNo = userPhoneNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The type has a setter but no getter, so from outside this class it can be written but not
     * read back.
     */
    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Defaults to 0 until it is set, which is the first spinner entry.
     */
    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    @Override
    public String toString() {
        // Also prints selectedPos, which has neither @Expose nor @SerializedName, unlike every
        // wire field.
        return "NewUserDetailEntity{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", loginToken='" + loginToken + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhoneNo='" + userPhoneNo + '\'' +
                ", email='" + email + '\'' +
                ", user_type='" + user_type + '\'' +
                ", selectedPos=" + selectedPos +
                '}';
    }
}
