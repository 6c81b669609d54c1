package com.pridarix.client.photo;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pridarix.client.business.point.WifiUtil;

import java.util.List;

/**
 * The phone's Wi-Fi as the key-device screens use it: switch it on, scan, read what is in range and
 * what the phone is joined to, and join a network by name and password.
 */
public class WifiHelper {

    private WifiManager wifiManager;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void scan() {
        wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }

    /**
     * The network nearest to the phone (strongest signal), or null when none is in range.
     */
    public ScanResult getTargetScanResult() {
        ScanResult target = null;
        for (ScanResult result : getScanResults()) {
            if (target == null || result.level > target.level) {
                target = result;
            }
        }
        return target;
    }

    /**
     * @param type 1 open, 2 WEP, 3 WPA/WPA2
     */
    public WifiConfiguration createConfiguration(String ssid, String password, int type) {
        return WifiUtil.createWifiConfig(ssid, password, type, wifiManager);
    }

    /**
     * The new network's id, or -1 when it is refused.
     */
    public int addNetwork(WifiConfiguration configuration) {
        return wifiManager.addNetwork(configuration);
    }

    /**
     * Joins the network, leaving the others.
     */
    public boolean enableNetwork(int netId) {
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }

    /**
     * The name of the network the phone is joined to, without quotes, or "NULL" when none.
     */
    public String getCurrentSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "NULL";
        }
        return ssid.replace("\"", "");
    }

    /**
     * The joined network's signal as an index into the four signal icons (0 strongest).
     */
    public int getSignalIndex() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return levelToIndex(info == null ? -127 : info.getRssi());
    }

    public static int levelToIndex(int level) {
        if (Math.abs(level) > 100) {
            return 3;
        } else if (Math.abs(level) > 80) {
            return 2;
        } else if (Math.abs(level) > 60) {
            return 1;
        }
        return 0;
    }

    /**
     * Lets go of the system service; the helper is not used after this.
     */
    public void release() {
        wifiManager = null;
    }
}
