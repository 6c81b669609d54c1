/*
 * Holds one tracking step of a shipment: handler, express and order numbers, state text and id,
 * type, phone, store and store name, plus two long fields, insertDate and date. It is carried
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor walk all
 * twelve fields in one fixed order, and the reader relies on that order alone, so adding or moving
 * a field means changing both together. isSorting is the only method that interprets a field.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressInfo implements Parcelable {

    private long insertDate;
    private String appid;

    private String handlerman;
    private String expressid;
    private String orderno;
    private String state;
    private long date;
    private String type;
    private String phone;
    private String store;
    private String storeName;
    //进度的类型id 10表示正在分拣
    private String stateId;

    public long getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(long insertDate) {
        this.insertDate = insertDate;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getHandlerman() {
        return handlerman;
    }

    public void setHandlerman(String handlerman) {
        this.handlerman = handlerman;
    }

    public String getExpressid() {
        return expressid;
    }

    public void setExpressid(String expressid) {
        this.expressid = expressid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * Declared to return Object, so callers reach the String only through a cast or toString.
     */
    public Object getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    /**
     * The constant comes first, so a null stateId gives false instead of throwing.
     */
    public boolean isSorting() {
        return "10".equals(stateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longs and strings are written in the exact order the Parcel constructor reads them;
        // writeString accepts null, and readString returns it as null.
        dest.writeLong(this.insertDate);
        dest.writeString(this.appid);
        dest.writeString(this.handlerman);
        dest.writeString(this.expressid);
        dest.writeString(this.orderno);
        dest.writeString(this.state);
        dest.writeLong(this.date);
        dest.writeString(this.type);
        dest.writeString(this.phone);
        dest.writeString(this.store);
        dest.writeString(this.storeName);
        dest.writeString(this.stateId);
    }

    public ExpressInfo() {
    }

    /**
     * Mirrors writeToParcel field for field; reading a long where a string was written would shift
     * every value after it.
     */
    protected ExpressInfo(Parcel in) {
        this.insertDate = in.readLong();
        this.appid = in.readString();
        this.handlerman = in.readString();
        this.expressid = in.readString();
        this.orderno = in.readString();
        this.state = in.readString();
        this.date = in.readLong();
        this.type = in.readString();
        this.phone = in.readString();
        this.store = in.readString();
        this.storeName = in.readString();
        this.stateId = in.readString();
    }

    /**
     * The framework uses this to rebuild an ExpressInfo from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
        @Override
        public ExpressInfo createFromParcel(Parcel source) {
            return new ExpressInfo(source);
        }

        @Override
        public ExpressInfo[] newArray(int size) {
            return new ExpressInfo[size];
        }
    };
}
