/*
 * Holds app-wide static settings and mutable session state shared across screens. This includes
 * the API base URL, request codes, and fields such as vendor id, login token, order id and
 * selected date that any class may read or overwrite.
 */
package garmebex.food.partners.common;

import android.app.Activity;

public class AppConfig {

    public static String getBaseUrl(){
        // Uses the "vendor.baseUrl" system property when set, otherwise the built-in live URL.
        return System.getProperty("vendor.baseUrl", "https://api.foodpartner.example/live/VendorApp_V27/");
    }

    public static int  APP_UPDATE__REQUEST_CODE=1;

    public static String Appname = "garmebex.food.partners.food";

    public static String firebaseNewToken;
    public static final int NOTIFICATION_ID = 100;
    public static Activity activity;
    public static String vendorId = "";

    public static String baseVendorId = "";
    public static String cancelledType = "";
    public static boolean loginTokenFlag = false;
    public static boolean progressLoaderFlag = false;
    public static boolean dateSelectionFlag = false;

    public static String ordrId = "";
    public static String order_bttn_ordrId = "";
    public static String selectedDate = "";

    public static String phoneNumber = "";
    public static String loginToken = "";
    /**
     * Both intervals are in milliseconds, so 30000 means 30 seconds between updates.
     */
    public static int UPDATE_INTERVAL = 30000; //ms
    public static int UI_UPDATE_INTERVAL = 30000; //ms
    public static String pendingHolder = "";
    public static final String liveTrainStatus_url = "https://www.trainstatus.example/m/live-train-status-v";
}
