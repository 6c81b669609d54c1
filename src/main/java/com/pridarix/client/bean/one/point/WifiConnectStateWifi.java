/*
 * Carries either an SSID or a numeric type, depending on which constructor built it; the other
 * field stays null or 0 until a setter fills it.
 */
package com.pridarix.client.bean.one.point;

public class WifiConnectStateWifi {
    private String SSID;
    public int type = 0;

    public String getSSID() {
        return SSID;
    }

    public WifiConnectStateWifi(int type) {
        this.type = type;
    }

    public WifiConnectStateWifi(String SSID) {
        this.SSID = SSID;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public WifiConnectStateWifi setSSID(String SSID) {
        this.SSID = SSID;
        return this;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
