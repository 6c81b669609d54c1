/*
 * Parcelable holder for home-screen data made of three lists: slider and brand hold Brands, and
 * banner holds BannerItem. It crosses a Parcel by writing each list in turn, and is rebuilt by
 * reading the lists back in the same order using each element type's CREATOR.
 */
package com.pridarix.client.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.banner.BannerItem;

import java.util.ArrayList;

public class HomeDetail implements Parcelable {

    private ArrayList<Brands> slider;
    private ArrayList<BannerItem> banner;
    private ArrayList<Brands> brand;

    public ArrayList<Brands> getSlider() {
        return slider;
    }

    public ArrayList<BannerItem> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerItem> banner) {
        this.banner = banner;
    }

    public ArrayList<Brands> getBrand() {
        return brand;
    }

    public void setBrand(ArrayList<Brands> brand) {
        this.brand = brand;
    }

    public void setSlider(ArrayList<Brands> slider) {
        this.slider = slider;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order slider, banner, brand must match the Parcel constructor; swapping two lists
        // would decode one type's data with the other type's CREATOR.
        dest.writeTypedList(this.slider);
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.brand);
    }

    public HomeDetail() {
    }

    protected HomeDetail(Parcel in) {
        // A list written as null comes back as null, not as an empty list, so readers of the
        // getters must allow for null.
        this.slider = in.createTypedArrayList(Brands.CREATOR);
        this.banner = in.createTypedArrayList(BannerItem.CREATOR);
        this.brand = in.createTypedArrayList(Brands.CREATOR);
    }

    public static final Parcelable.Creator<HomeDetail> CREATOR = new Parcelable.Creator<HomeDetail>() {
        @Override
        public HomeDetail createFromParcel(Parcel source) {
            return new HomeDetail(source);
        }

        @Override
        public HomeDetail[] newArray(int size) {
            return new HomeDetail[size];
        }
    };
}
