/*
 * Sets up a Baidu location client. The constructor demands a listener, and startLocation builds a
 * client for the given context, registers that listener and applies a high-accuracy, GPS-enabled
 * option that also asks for addresses.
 */
package com.pridarix.client.photo;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    public LocationClient client = null;

    public BDLocationListener listener = null;

    public LocationHelper(BDLocationListener listener){
        this.listener = listener;
        // Rejecting null here means no client is ever set up without a receiver for results.
        if(null == this.listener){
            throw new NullPointerException("BDLocationListener are not allowed to be empty");
        }
    }

    /**
     * Each call replaces client with a new instance, which is configured but never started here,
     * so the caller must start it.
     */
    public LocationClient startLocation(Context context ,int second){
        client = new LocationClient(context);
        client.registerLocationListener(this.listener);
        configureLocation(second);
        return client;
    }

    private void configureLocation(int second){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(second);//设置发起定位请求的间隔时间
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//打开GPS

        option.setIgnoreKillProcess(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
    }
}
