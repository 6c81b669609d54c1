/*
 * Groups the values one screen item shows (button text, receiver details, an order number, a
 * right-side title) with the click handler to run, so a view can bind all of it from one object.
 * It has no logic: each getter returns what its setter last stored, and every field starts out
 * null.
 */
package com.pridarix.client.bean.one.point;

import android.view.View;

import com.pridarix.client.bean.address.ReceiverUserInfo;

public class OnePointAddresssUI {

    private String btn;
    private ReceiverUserInfo mReceiverUserInfo;
    private String createOrderNum;
    private String rightTitle;

    private View.OnClickListener onClickListener;


    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public ReceiverUserInfo getReceiverUserInfo() {
        return mReceiverUserInfo;
    }

    public void setReceiverUserInfo(ReceiverUserInfo receiverUserInfo) {
        mReceiverUserInfo = receiverUserInfo;
    }

    public String getCreateOrderNum() {
        return createOrderNum;
    }

    public void setCreateOrderNum(String createOrderNum) {
        this.createOrderNum = createOrderNum;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
