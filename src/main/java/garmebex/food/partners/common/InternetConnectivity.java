/*
 * Reports whether the active network advertises internet capability, through one shared instance
 * whose context getinternetinstance sets.
 */
package garmebex.food.partners.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class InternetConnectivity {

    private ConnectivityManager cm;
    private boolean connected = false;

    /**
     * Static and set only by getinternetinstance, so that call must come before isOnline;
     * otherwise the null context throws inside the try and the exception is caught.
     */
    private static Context context;
    public static InternetConnectivity instance =
            new InternetConnectivity();

    public static InternetConnectivity getinternetinstance(Context cxt) {
        context = cxt.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        try {

            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            Network network = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);

            // no active network yields no capabilities, which means offline
            if(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                connected=true;
            else
                connected=false;


        } catch (Exception e) {
            // After a failure, the method returns the result of the previous successful check, or
            // false if none has succeeded yet.
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
        }

        return connected;
    }
}
