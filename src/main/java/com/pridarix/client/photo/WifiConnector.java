package com.pridarix.client.photo;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.pridarix.client.business.point.WifiUtil;

import java.util.Collections;
import java.util.List;

/**
 * Joins a network seen in a scan: its configuration follows the network's security, and it is saved
 * above every other saved network so the phone prefers it.
 */
public class WifiConnector {

    private final WifiManager wifiManager;

    public WifiConnector(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiConfiguration createConfig(ScanResult scanResult, String password) {
        return WifiUtil.createWifiConfig(scanResult, password, wifiManager);
    }

    public boolean connect(WifiConfiguration configuration) {
        List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
        if (saved != null && !saved.isEmpty()) {
            Collections.sort(saved, new WifiPriorityComparator(this));
            configuration.priority = saved.get(saved.size() - 1).priority + 1;
        }
        int netId = wifiManager.addNetwork(configuration);
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }
}
