package com.pridarix.client.bean.shoppingcar;

/**
 * What the order screens know of the chosen pickup: the time window (millis) and its text, and
 * whether an address is chosen. Submitting is enabled once both are.
 */
public class TimeAddressMananger {
    private long startTime;
    private long endTime;
    private String time;
    private boolean haveAddress;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isHaveAddress() {
        return haveAddress;
    }

    public void setHaveAddress(boolean haveAddress) {
        this.haveAddress = haveAddress;
    }

    public boolean isEnable() {
        return haveAddress && startTime > 0;
    }
}
