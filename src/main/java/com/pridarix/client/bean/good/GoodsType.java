/*
 * Holds a catalogue category tree and passes it whole through parcels. Each node writes its scalar
 * fields, then its sub category list and its goods list. Reading a node rebuilds sub categories
 * recursively through this class's own CREATOR, and goods through GoodsInfo.CREATOR. The getters
 * return the field lists themselves, so a caller that edits a returned list changes this object.
 * Fields must be read in exactly the order they are written.
 */
package com.pridarix.client.bean.good;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods category of base/firsttype/{cityId}. A top category (id = its itemcode) has sub
 * categories in goodsType; a sub category has its goods in goodsInfo and a tips text.
 * Serializable because the catalogue is cached in a file.
 */
public class GoodsType implements Parcelable, Serializable {
    private int id;
    private String title;
    private String titleImg;
    private String iconImg;
    private String message;
    private String tips;
    private ArrayList<GoodsType> goodsType;
    private ArrayList<GoodsInfo> goodsInfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getMessage() {
        return message;
    }

    public String getTips() {
        return tips;
    }

    public ArrayList<GoodsType> getGoodsType() {
        return goodsType;
    }

    public ArrayList<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.titleImg);
        dest.writeString(this.iconImg);
        dest.writeString(this.message);
        dest.writeString(this.tips);
        dest.writeTypedList(this.goodsType);
        dest.writeTypedList(this.goodsInfo);
    }

    protected GoodsType(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.titleImg = in.readString();
        this.iconImg = in.readString();
        this.message = in.readString();
        this.tips = in.readString();
        // Passing GoodsType.CREATOR makes reading recurse once per level of nesting, and the sub
        // category list must be read before goodsInfo because that is the order in which they were
        // written.
        this.goodsType = in.createTypedArrayList(GoodsType.CREATOR);
        this.goodsInfo = in.createTypedArrayList(GoodsInfo.CREATOR);
    }

    public static final Parcelable.Creator<GoodsType> CREATOR = new Parcelable.Creator<GoodsType>() {
        @Override
        public GoodsType createFromParcel(Parcel source) {
            return new GoodsType(source);
        }

        @Override
        public GoodsType[] newArray(int size) {
            return new GoodsType[size];
        }
    };
}
