/*
 * Stores and reads the app's session and settings values as key-value pairs in the context's
 * default SharedPreferences, with one static setter and getter per key. Setters write through
 * apply, except setAgreementSigned, which uses commit. Getters fall back to a fixed default when
 * the key is absent: an empty string for text, false for login and agreement, and true for auto
 * start and the service flag. Each getter must use the same key string as its setter; keys are
 * case-sensitive, and renaming one leaves earlier stored values unread.
 */
package garmebex.food.partners.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceManager {
    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * getLoginSession call right after sees the new value even before it is persisted.
     */
    public static void setLoginSession(Context context, boolean isLoggedIn) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("isLoggedIn", isLoggedIn).apply();
    }

    /**
     * Returns false when the key was never set, so a fresh install reads as logged out.
     */
    public static boolean getLoginSession(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("isLoggedIn", false);
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("PhoneNumber", phoneNumber).apply();
    }

    /**
     * Returns an empty string both when the key is unset and when an empty string was stored;
     * callers cannot tell these two cases apart.
     */
    public static String getPhoneNumber(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("PhoneNumber", "");
    }

    /**
     * Uses the key "RestID", separate from the "HomRestID" key used by setHomeRestId, so the two
     * ids are stored and read independently.
     */
    public static void setRestaurentId(Context context, String resId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("RestID", resId).apply();
    }

    public static String getRestaurentId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("RestID", "");
    }

    /**
     * Holds a single order id; each call overwrites the previous one.
     */
    public static void setSeperateOrdId(Context context, String orderId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("SepOrdID", orderId).apply();
    }

    public static String getSeperateOrdId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("SepOrdID", "");
    }

    /**
     * Stores the string as given; nothing here checks its form.
     */
    public static void setVendorAgreeUrl(Context context, String vendorAgree) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("VendorAgree", vendorAgree).apply();
    }

    public static String getVendorAgreeUrl(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("VendorAgree", "");
    }

    public static void setHomeRestId(Context context, String homeRestId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("HomRestID", homeRestId).apply();
    }

    public static String getHomeRestId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("HomRestID", "");
    }

    public static void setRestaurentName(Context context, String restaurentName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("restaurentName", restaurentName).apply();
    }

    public static String getRestaurentName(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("restaurentName", "");
    }

    /**
     * The getter's name differs from this setter's, but both use the key "VendorMgrNumber", which
     * is what links them.
     */
    public static void setVendorMgrPhoneNumber(Context context, String mgrPhoneNumber) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("VendorMgrNumber", mgrPhoneNumber).apply();
    }

    public static String getVendorMgrNumber(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("VendorMgrNumber", "");
    }

    /**
     * Accepts any string; the meaning of each value is decided by the callers that compare against
     * it.
     */
    public static void setNotifySoundOption(Context context, String soundOption) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("NotificationSound", soundOption).apply();
    }

    public static String getNotifySoundOption(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("NotificationSound", "");
    }

    /**
     * Kept as a string rather than a boolean, so callers compare text, and an unset value reads as
     * an empty string.
     */
    public static void setForceUpdate(Context context, String forceUpdate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("ForceUpdate", forceUpdate).apply();
    }

    public static String getForceUpdate(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("ForceUpdate", "");
    }

    /**
     * Button states are stored as strings; an unset state reads as an empty string, which callers
     * must handle as its own case.
     */
    public static void setAcceptButtonStatus(Context context, String acceptButtonStatus) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("AcceptButtonStatus", acceptButtonStatus).apply();
    }

    public static String getAcceptButtonStatus(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("AcceptButtonStatus", "");
    }

    public static void setPastDayButtonStatus(Context context, String pastDayButtonStatus) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("PastDayButtonStatus", pastDayButtonStatus).apply();
    }

    public static String getPastDayButtonStatus(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("PastDayButtonStatus", "");
    }

    public static void setUserId(Context context, String UserId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("UserId", UserId).apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("UserId", "");
    }

    /**
     * User type is kept as free text and reads as an empty string until it is set.
     */
    public static void setUsertype(Context context, String Usertype) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("Usertype", Usertype).apply();
    }

    public static String getUsertype(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("Usertype", "");
    }

    public static void setVendorName(Context context, String vendorName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("vendorName", vendorName).apply();
    }

    public static String getVendorName(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("vendorName", "");
    }

    /**
     * Each call replaces the stored token; getLoginToken returns an empty string if none has been
     * stored.
     */
    public static void setLoginToken(Context context, String loginToken) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("loginToken", loginToken).apply();
    }

    public static String getLoginToken(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("loginToken", "");
    }

    public static void setMyMenuUrl(Context context, String myMenu) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("MyMenu", myMenu).apply();
    }

    public static String getMyMenuUrl(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("MyMenu", "");
    }

    public static void setAutoStartSession(Context context, boolean autoStart) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("AutoStartEnabled", autoStart).apply();
    }

    /**
     * Defaults to true, so auto start counts as enabled until false is stored through
     * setAutoStartSession.
     */
    public static boolean getAutoStartSession(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isAutoStart =prefs.getBoolean("AutoStartEnabled", true);
        return isAutoStart;
    }

    public static void setBackgroundServiceFlag(Context context, boolean bgServiceFlag) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("ServiceFlag", bgServiceFlag).apply();
    }

    /**
     * Also defaults to true: with no stored flag, this returns true.
     */
    public static boolean getBackgroundServiceFlag(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isBgServiceRunning =prefs.getBoolean("ServiceFlag", true);
        return isBgServiceRunning;
    }

    public static void setAgreementSigned(Context context, boolean isAgreed) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike the other setters, commit writes to disk synchronously on the calling thread
        // before returning; its boolean success result is discarded.
        prefs.edit().putBoolean("isAgreementSigned", isAgreed).commit();
    }

    public static boolean getAgreementSigned(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("isAgreementSigned", false);
    }

    /**
     * The date string is stored unparsed, so its format is whatever the caller passed, and
     * getSelectedDate returns it unchanged.
     */
    public static void setSelectedDate(Context context, String strDate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("SelectedDate", strDate).apply();
    }

    public static String getSelectedDate(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("SelectedDate", "");
    }
}
