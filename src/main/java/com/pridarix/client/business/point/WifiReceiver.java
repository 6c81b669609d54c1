package com.pridarix.client.business.point;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pridarix.client.bean.one.point.WifiConnectStateWifi;
import com.pridarix.client.photo.RxBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the key-device screens what the phone's Wi-Fi is joined to: on each Wi-Fi state, network or
 * signal change it posts a WifiConnectStateWifi with the joined network's quoted name (null when
 * none), sticky on EventBus and on RxBus.
 */
public class WifiReceiver extends BroadcastReceiver {

    private final int type;

    public WifiReceiver() {
        this(0);
    }

    public WifiReceiver(int type) {
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID()) ? null : info.getSSID();
        WifiConnectStateWifi state = new WifiConnectStateWifi(type).setSSID(ssid);
        EventBus.getDefault().postSticky(state);
        RxBus.getInstance().post(state);
    }
}
