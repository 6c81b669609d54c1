/*
 * Pairs a city's id with its name, both set once by a constructor and only read afterwards. It can
 * be passed in a Parcel as well as serialized.
 */
package com.pridarix.client.bean.address;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A service city, as base/activecity/list returns it. Serializable so CurrentCity can keep the
 * chosen one in a file.
 */
public class City implements Parcelable, Serializable {
    /**
     * This id is the value BannerFragment.loadBanners sends with the home request to get that
     * city's banners.
     */
    private String id_city;
    private String name_city;

    public City(String id_city, String name_city) {
        this.id_city = id_city;
        this.name_city = name_city;
    }

    public String getId_city() {
        return id_city;
    }

    public String getName_city() {
        return name_city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written id first, then name; the Parcel constructor reads them back in that same order.
        dest.writeString(this.id_city);
        dest.writeString(this.name_city);
    }

    protected City(Parcel in) {
        this.id_city = in.readString();
        this.name_city = in.readString();
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
