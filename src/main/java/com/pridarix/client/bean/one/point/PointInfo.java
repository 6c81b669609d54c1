package com.pridarix.client.bean.one.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;

/**
 * The one-touch (laidian) state of the user: orders made by the device, the bound device's mac
 * (null or 0 when none) and the default address the device orders to (null when none).
 */
public class PointInfo implements Parcelable {
    private int num;
    private Long mac;
    private TheCommonlyUsedAddressPo address;

    public int getNum() {
        return num;
    }

    public Long getMac() {
        return mac;
    }

    public TheCommonlyUsedAddressPo getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeValue(this.mac);
        dest.writeParcelable(this.address, flags);
    }

    protected PointInfo(Parcel in) {
        this.num = in.readInt();
        this.mac = (Long) in.readValue(Long.class.getClassLoader());
        this.address = in.readParcelable(TheCommonlyUsedAddressPo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PointInfo> CREATOR = new Parcelable.Creator<PointInfo>() {
        @Override
        public PointInfo createFromParcel(Parcel source) {
            return new PointInfo(source);
        }

        @Override
        public PointInfo[] newArray(int size) {
            return new PointInfo[size];
        }
    };
}
