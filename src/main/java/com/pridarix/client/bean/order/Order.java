/*
 * Holds one order and passes it between screens by parcel, with its ShopplistBean nested through
 * writeParcelable. Every field has a getter only, so no method of the class changes a field after
 * the object is built. Money fields are plain ints, except spreads, which is a boxed Integer that
 * may be null and travels through writeValue and readValue so the null survives. The writer and
 * the parcel constructor list the nineteen fields in one shared order that both must keep.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order as the backend returns it. Money in cents, times in millis. orderState is a state
 * name (PREPAY, BOOKED, …, COMPLETE, CANCEL, PAY_TIMEOUT); payState 0 paid, 1 unpaid, 3 price
 * difference (spreads) due; orderType 0 pay first, 1 pay after pickup. endtime is the pay
 * deadline; score is empty until the order is rated.
 */
public class Order implements Parcelable {
    private String orderno;
    private String orderState;
    private int payState;
    private int orderType;
    private ShopplistBean shopplist;
    private int deliveryFee;
    private int balancePay;
    private int duodouPay;
    private int cardMoney;
    /**
     * spreads is an Integer rather than an int so it can hold null; unboxing it into an int
     * without a null check throws when it is null.
     */
    private Integer spreads;
    private long appointStarttime;
    private long appointEndtime;
    private long endtime;
    private String score;
    private String evaluation;
    private String remark;
    private String channelName;
    private String addressid;
    private String userid;

    public String getOrderno() {
        return orderno;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getPayState() {
        return payState;
    }

    public int getOrderType() {
        return orderType;
    }

    public ShopplistBean getShopplist() {
        return shopplist;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public int getBalancePay() {
        return balancePay;
    }

    public int getDuodouPay() {
        return duodouPay;
    }

    public int getCardMoney() {
        return cardMoney;
    }

    public Integer getSpreads() {
        return spreads;
    }

    public long getAppointStarttime() {
        return appointStarttime;
    }

    public long getAppointEndtime() {
        return appointEndtime;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getScore() {
        return score;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getRemark() {
        return remark;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderno);
        dest.writeString(this.orderState);
        dest.writeInt(this.payState);
        dest.writeInt(this.orderType);
        // writeParcelable writes the class name of shopplist, or a null marker, before its
        // contents. readParcelable uses ShopplistBean's class loader to find that class again, and
        // a null shopplist comes back as null.
        dest.writeParcelable(this.shopplist, flags);
        dest.writeInt(this.deliveryFee);
        dest.writeInt(this.balancePay);
        dest.writeInt(this.duodouPay);
        dest.writeInt(this.cardMoney);
        // writeValue tags spreads with its type, or with a null marker when it is null, so
        // readValue restores exactly null or the number; writeInt would throw on a null through
        // unboxing.
        dest.writeValue(this.spreads);
        dest.writeLong(this.appointStarttime);
        dest.writeLong(this.appointEndtime);
        dest.writeLong(this.endtime);
        dest.writeString(this.score);
        dest.writeString(this.evaluation);
        dest.writeString(this.remark);
        dest.writeString(this.channelName);
        dest.writeString(this.addressid);
        dest.writeString(this.userid);
    }

    protected Order(Parcel in) {
        this.orderno = in.readString();
        this.orderState = in.readString();
        this.payState = in.readInt();
        this.orderType = in.readInt();
        this.shopplist = in.readParcelable(ShopplistBean.class.getClassLoader());
        this.deliveryFee = in.readInt();
        this.balancePay = in.readInt();
        this.duodouPay = in.readInt();
        this.cardMoney = in.readInt();
        this.spreads = (Integer) in.readValue(Integer.class.getClassLoader());
        // The three times are longs read with readLong, in the order start, end, then pay
        // deadline, matching the writer; reading one with readInt would shift all the strings
        // after it.
        this.appointStarttime = in.readLong();
        this.appointEndtime = in.readLong();
        this.endtime = in.readLong();
        // The six trailing strings come back as they were written, nulls included, so a score that
        // was null before the round trip is still null after it.
        this.score = in.readString();
        this.evaluation = in.readString();
        this.remark = in.readString();
        this.channelName = in.readString();
        this.addressid = in.readString();
        this.userid = in.readString();
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
