/*
 * Carries a home page picture tile across parcels. Its three strings are written and read in the
 * order title, imageUrl, jumpUrl, so a change to one side must be matched on the other.
 */
package com.pridarix.client.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture tile of the home page (slider, brand lists): tapping it opens jumpUrl through
 * IntentRouter.
 */
public class Brands implements Parcelable {
    private String title;
    private String imageUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.jumpUrl);
    }

    /**
     * readString returns null where a null was written, so a tile without a jumpUrl stays null
     * after a parcel round trip.
     */
    protected Brands(Parcel in) {
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.jumpUrl = in.readString();
    }

    public static final Parcelable.Creator<Brands> CREATOR = new Parcelable.Creator<Brands>() {
        @Override
        public Brands createFromParcel(Parcel source) {
            return new Brands(source);
        }

        @Override
        public Brands[] newArray(int size) {
            return new Brands[size];
        }
    };
}
