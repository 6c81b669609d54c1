/*
 * Holds one boolean flag that starts as true and can be read or replaced.
 */
package com.pridarix.client.bean;

public class NetworkRefresh {

    boolean isRefresh =true;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
