/*
 * Orders WifiConfiguration objects by their priority field, lowest first.
 */
package com.pridarix.client.photo;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

class WifiPriorityComparator implements Comparator {
    final WifiConnector outer;

    WifiPriorityComparator(WifiConnector outer) {
        this.outer = outer;
    }


    public int compareByPriority( WifiConfiguration wifiConfiguration, WifiConfiguration wifiConfiguration2){
        // The sign of the difference gives the order: priorities 3 and 5 give -2, so 3 sorts
        // first.
        return wifiConfiguration.priority - wifiConfiguration2.priority;
    }

    @Override
    public int compare(Object obj, Object obj1){
        // Casts both arguments, so only WifiConfiguration instances may be compared.
        return compareByPriority((WifiConfiguration)obj,(WifiConfiguration)obj1);
    }
}
