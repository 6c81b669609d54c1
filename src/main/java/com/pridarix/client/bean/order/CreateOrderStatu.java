/*
 * Turns a payment outcome, fixed at construction, into the status text, action hint, button labels
 * and image shown after ordering. Each of these status getters picks between a success value and a
 * failure value based on statue.
 */
package com.pridarix.client.bean.order;

import com.pridarix.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateOrderStatu {
    /**
     * This default stays until setTime replaces it; only getTime reads it.
     */
    private long time = 1465230600000L;

    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    //    是否支付成功
    private boolean statue = true;

    public CreateOrderStatu(boolean statue) {
        this.statue = statue;
    }

    /**
     * 支付成功返回状态文字
     * 支付失败返回状态文字
     */
    public String getStatuText() {
        return statue ? "支付成功" : "支付失败";
    }

    /**
     * 请耐心等待物流小哥上门取件
     * 请尽快到订单中心完成支付
     */
    public String getStatuAction() {
        return statue ? "请耐心等待物流小哥上门取件" : "请尽快到订单中心完成支付";
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * 查看订单
     * 去支付
     */
    public String getButton1() {

        return statue ? "查看订单" : "去支付";
    }

    /**
     * 返回首页
     * 重新下单
     */
    public String getButton2() {
        return statue ? "返回首页" : "重新下单";
    }

    /**
     * 获得当前时间
     */
    public String obtainCurrentTime() {

        // Formats the current clock as minutes and seconds only, e.g. 14:05:09 becomes "05:09";
        // the hours are dropped.
        return format.format(new Date());
    }

    /**
     * 根据是否成功 加载不同的图标
     */
    public int getImageId() {

        return statue ? R.mipmap.img_bg_order_success : R.mipmap.img_bg_order_pay;
    }

    public boolean getStatue() {
        return statue;
    }
}
