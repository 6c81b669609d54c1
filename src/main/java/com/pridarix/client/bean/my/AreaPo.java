/*
 * Parcelable county record holding an id and a name, both strings. They are written to a Parcel as
 * id then name, and the protected constructor, reached through CREATOR, reads them back in that
 * order.
 */
package com.pridarix.client.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 区域信息
 */
public class AreaPo implements Parcelable {

    private String id_county;//区县id
    private String name_county;//区县名称

    public String getId_county() {
        return id_county;
    }

    public void setId_county(String id_county) {
        this.id_county = id_county;
    }

    public String getName_county() {
        return name_county;
    }

    public void setName_county(String name_county) {
        this.name_county = name_county;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset id or name comes back as null.
        dest.writeString(this.id_county);
        dest.writeString(this.name_county);
    }

    public AreaPo() {
    }

    /**
     * Reads must follow the order used in writeToParcel; reading the name first would swap the two
     * values.
     */
    protected AreaPo(Parcel in) {
        this.id_county = in.readString();
        this.name_county = in.readString();
    }

    public static final Parcelable.Creator<AreaPo> CREATOR = new Parcelable.Creator<AreaPo>() {
        @Override
        public AreaPo createFromParcel(Parcel source) {
            return new AreaPo(source);
        }

        @Override
        public AreaPo[] newArray(int size) {
            return new AreaPo[size];
        }
    };
}
