/*
 * Holds a saved address and passes it through parcels, including nested inside other parcelables.
 * id is a boxed Integer and may be null, and writeValue and readValue carry a null as well as a
 * number. isDefault is the only field with a setter, so it is the only value that can be changed
 * in place.
 */
package com.pridarix.client.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved pickup address of the user (mine/address, mine/address/detail/{id}). isDefault is 1 for
 * the default address, else 0.
 */
public class TheCommonlyUsedAddressPo implements Parcelable {
    private Integer id;
    private String receiverName;
    private String receiverPhone;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String address;
    private int isDefault;

    public Integer getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * City, area and street joined, as the address lists show them.
     */
    public String obtianAddressDetail() {
        // The three parts are joined with no separator, and string concatenation turns a null part
        // into the text null; for example, cityName "A", areaName null and address "B" give
        // "AnullB".
        return cityName + areaName + address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the number, so the reading side must use readValue
        // rather than readInt, and the cast back to Integer depends on that tag.
        dest.writeValue(this.id);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        dest.writeInt(this.isDefault);
    }

    /**
     * The no-argument constructor leaves id null and isDefault 0, so a new object starts as a
     * non-default address with no id.
     */
    public TheCommonlyUsedAddressPo() {
    }

    protected TheCommonlyUsedAddressPo(Parcel in) {
        // readValue returns null when a null id was written, so an address without an id keeps a
        // null id after a parcel round trip.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        this.isDefault = in.readInt();
    }

    public static final Parcelable.Creator<TheCommonlyUsedAddressPo> CREATOR = new Parcelable.Creator<TheCommonlyUsedAddressPo>() {
        @Override
        public TheCommonlyUsedAddressPo createFromParcel(Parcel source) {
            return new TheCommonlyUsedAddressPo(source);
        }

        @Override
        public TheCommonlyUsedAddressPo[] newArray(int size) {
            return new TheCommonlyUsedAddressPo[size];
        }
    };
}
