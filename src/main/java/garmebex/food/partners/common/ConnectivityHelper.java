/*
 * Reports whether the device's active network is connected or connecting, as told by
 * ConnectivityManager.
 */
package garmebex.food.partners.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {
  public static boolean isConnectedToNetwork(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean connected = false;
    // A missing service or no active network both leave the result false.
    if (cm != null) {
      NetworkInfo info = cm.getActiveNetworkInfo();
      if (info != null && info.isConnectedOrConnecting()) {
        connected = true;
      }
    }
    return connected;
  }
}
