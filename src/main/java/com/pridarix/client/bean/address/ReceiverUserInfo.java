/*
 * One receiver entry for an address list: name, phone and address strings plus a click listener.
 * isVisbility reports whether any of the three strings is missing.
 */
package com.pridarix.client.bean.address;

import android.text.TextUtils;
import android.view.View;

/**
 * @description 收货人 item 信息
 */
public class ReceiverUserInfo {
    private String receiverName;
    private String receiverPhone;
    private String receicerAddress;

    private View.OnClickListener listener;

    public ReceiverUserInfo(String receiverName, String receiverPhone, String receicerAddress, View.OnClickListener listener) {
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receicerAddress = receicerAddress;
        this.listener = listener;
    }

    /**
     * Leaves every field null, so isVisbility returns true until all three strings have been set.
     */
    public ReceiverUserInfo() {

    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceicerAddress() {
        return receicerAddress;
    }

    public void setReceicerAddress(String receicerAddress) {
        this.receicerAddress = receicerAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    /**
     * Returns true when at least one of name, phone or address is null or empty, as
     * TextUtils.isEmpty judges it. For example, name "A", phone "" and address "B" give true; only
     * three non-empty values give false.
     */
    public boolean isVisbility() {
        return TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receicerAddress);
    }


}
