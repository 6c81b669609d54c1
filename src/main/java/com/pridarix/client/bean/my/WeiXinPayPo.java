/*
 * Carries one WeChat payment from the backend to the WeChat SDK and keeps the app's own note of
 * what the payment is for. The seven prepay strings have no setters, and obtainPayReq copies all
 * seven, field by field, onto a new PayReq. flag and orderId are the changeable part; they are set
 * by the constructor, setFlag, setOrderId and reset. Both serialization and the parcel carry all
 * nine fields.
 */
package com.pridarix.client.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.Serializable;

/**
 * The WeChat prepay data the backend returns (PrePayInfo.para), plus what the app notes before
 * handing it to WeChat: flag (WXPayEntryActivity.PAY_ORDER / PAY_TOPUP) and the order it pays.
 */
public class WeiXinPayPo implements Parcelable, Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
    private int flag;
    private String orderId;

    /**
     * This constructor sets only flag and leaves the seven prepay strings null; obtainPayReq
     * passes on whatever those strings hold, nulls included.
     */
    public WeiXinPayPo(int flag) {
        this.flag = flag;
    }

    public String getAppid() {
        return appid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Forgets the order once its result is handled; flag tells what the next result is for.
     */
    public void reset(int flag) {
        this.flag = flag;
        this.orderId = null;
    }

    /**
     * Each call builds a new PayReq, so later changes to a returned request do not reach this
     * object; the strings are passed on unchanged, with no null check.
     */
    public PayReq obtainPayReq() {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }

    @Override
    public String toString() {
        // partnerid, packageValue, noncestr, timestamp and sign are left out of this text, so
        // logging the object prints only appid, prepayid, flag and orderId.
        return "WeiXinPayPo{" +
                "appid='" + appid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", flag=" + flag +
                ", orderId='" + orderId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is the seven prepay strings, then flag, then orderId; the parcel
        // constructor reads back in exactly this order.
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.packageValue);
        dest.writeString(this.noncestr);
        dest.writeString(this.timestamp);
        dest.writeString(this.sign);
        dest.writeInt(this.flag);
        dest.writeString(this.orderId);
    }

    protected WeiXinPayPo(Parcel in) {
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.packageValue = in.readString();
        this.noncestr = in.readString();
        this.timestamp = in.readString();
        this.sign = in.readString();
        this.flag = in.readInt();
        this.orderId = in.readString();
    }

    public static final Parcelable.Creator<WeiXinPayPo> CREATOR = new Parcelable.Creator<WeiXinPayPo>() {
        @Override
        public WeiXinPayPo createFromParcel(Parcel source) {
            return new WeiXinPayPo(source);
        }

        @Override
        public WeiXinPayPo[] newArray(int size) {
            return new WeiXinPayPo[size];
        }
    };
}
