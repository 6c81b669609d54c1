/*
 * Wraps the connectivity service, fetched once in the constructor, to say whether the active
 * network is connected at the moment of the call.
 */
package com.pridarix.client.photo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatusUtils {

    private final ConnectivityManager connectivityManager;

    public NetworkStatusUtils(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Whether a network is connected now.
     */
    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }
}
