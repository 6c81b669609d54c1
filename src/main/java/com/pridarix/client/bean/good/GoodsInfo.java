/*
 * Holds one priced goods item of the catalogue and moves it across Android parcels; its six fields
 * are private with getters only, so no method of the class changes them once the object exists.
 * writeToParcel and the parcel constructor must use the same field order, because a parcel carries
 * no field names.
 */
package com.pridarix.client.bean.good;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A goods item of the price list: price per piece in cents, itemcode "1".."4" (the wash type).
 * Serializable because the catalogue is cached in a file.
 */
public class GoodsInfo implements Parcelable, Serializable {
    private int id;
    private String title;
    private int prePrice;
    private String standard;
    private String titleImg;
    private String itemcode;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPrePrice() {
        return prePrice;
    }

    public String getStandard() {
        return standard;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getItemcode() {
        return itemcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.prePrice);
        dest.writeString(this.standard);
        dest.writeString(this.titleImg);
        dest.writeString(this.itemcode);
    }

    protected GoodsInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.prePrice = in.readInt();
        this.standard = in.readString();
        this.titleImg = in.readString();
        this.itemcode = in.readString();
    }

    /**
     * CREATOR is the static field the parcel machinery looks up to rebuild GoodsInfo objects, and
     * GoodsType passes it to createTypedArrayList to read its goodsInfo list.
     */
    public static final Parcelable.Creator<GoodsInfo> CREATOR = new Parcelable.Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
