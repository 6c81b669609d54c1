/*
 * Builds WifiConfiguration objects for joining a network, choosing open, WEP or WPA security from
 * a scan result's capabilities text. It also finds saved networks by their quoted SSID and formats
 * an int address as dotted IPv4. createWifiConfig deletes any saved network with the same SSID and
 * returns the new config without adding it to the manager.
 */
package com.pridarix.client.business.point;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WifiUtil {
    public static WifiConfiguration createWifiConfig(ScanResult sr, String wifipwd, WifiManager mWifiManager) {
        // 1: open, 2: WEP, 3: WPA/WPA2
        int type = 1;
        // WPA markers are checked before WEP, so text listing both gives 3. For example,
        // "[WPA2-PSK-CCMP][ESS]" gives 3 and "[ESS]" stays 1.
        if (sr.capabilities.contains("WPA2-PSK") || sr.capabilities.contains("WPA-PSK") || sr.capabilities.contains("WPA-EAP")) {
            type = 3;
        } else if (sr.capabilities.contains("WEP")) {
            type = 2;
        }
        // Quotes are stripped because the overload wraps the SSID in quotes itself.
        return createWifiConfig(sr.SSID.replace("\"", ""), wifipwd, type, mWifiManager);
    }

    public static WifiConfiguration createWifiConfig(String SSID, String password, int Type, WifiManager mWifiManager) {
        WifiConfiguration config = new WifiConfiguration();
        // The allowed-flag sets are cleared so that only the flags set for the chosen type below
        // are active.
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        // Android stores a configuration's SSID as a quoted string.
        config.SSID = "\"" + SSID + "\"";
        // Any saved network with this SSID is removed from the device right away, even if the
        // returned config is never added.
        WifiConfiguration tempConfig = findSavedNetwork(SSID, mWifiManager);
        if (tempConfig != null) {
            mWifiManager.removeNetwork(tempConfig.networkId);
        }
        // A Type other than 1, 2 or 3 returns a config with only the SSID set.
        if (Type == 1) {
            config.wepKeys[0] = "";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }
        if (Type == 2) {
            config.hiddenSSID = true;
            // A quoted WEP key is read by Android as ASCII text, not hex.
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }
        if (Type == 3) {
            // The pre-shared key is quoted so Android reads it as a passphrase.
            config.preSharedKey = "\"" + password + "\"";
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    /**
     * Matches on the SSID wrapped in quotes; returns the first match, or null if none is saved.
     */
    private static WifiConfiguration findSavedNetwork(String inSsid, WifiManager mWifiManager) {
        for (WifiConfiguration existingConfig : mWifiManager.getConfiguredNetworks()) {
            if (existingConfig.SSID.equals("\"" + inSsid + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }

    /**
     * Unlike the private lookup, this one does not strip quotes from the scan result's SSID before
     * wrapping it.
     */
    public static WifiConfiguration findSavedNetwork(ScanResult sr, WifiManager mWifiManager) {
        // Saved networks keep their SSID quoted; the scan result's is not.
        for (WifiConfiguration existingConfig : mWifiManager.getConfiguredNetworks()) {
            if (existingConfig.SSID.equals("\"" + sr.SSID + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }

    // Converts a little-endian int address to dotted IPv4 notation
    public static String intToIp(int IpAddress) {
        // Example: 0x0101A8C0 gives 192.168.1.1. The & 255 masks remove the sign bits that >>
        // copies in for the top byte.
        return (IpAddress & 255) + "." + ((IpAddress >> 8) & 255) + "." + ((IpAddress >> 16) & 255) + "." + ((IpAddress >> 24) & 255);
    }
}
