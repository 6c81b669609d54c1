/*
 * Bundles a pay way number, an order info string and a WeiXinPayPo into one Serializable value;
 * the constructor sets all three, and setters can replace them.
 */
package com.pridarix.client.bean.order;

import com.pridarix.client.bean.my.WeiXinPayPo;

import java.io.Serializable;

public class PrePayInfo implements Serializable {

    private int payWay;
    private String orderInfo;
    /**
     * Java serialization writes this field too, so serializing with a non-null para requires
     * WeiXinPayPo to be Serializable.
     */
    private WeiXinPayPo para;

    public PrePayInfo(int payWay, String orderInfo, WeiXinPayPo para) {
        this.payWay = payWay;
        this.orderInfo = orderInfo;
        this.para = para;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public WeiXinPayPo getPara() {
        return para;
    }

    public void setPara(WeiXinPayPo para) {
        this.para = para;
    }

    /**
     * Includes para through its own toString.
     */
    @Override
    public String toString() {
        return "PrePayInfo{" +
                "payWay=" + payWay +
                ", orderInfo='" + orderInfo + '\'' +
                ", para=" + para +
                '}';
    }
}
