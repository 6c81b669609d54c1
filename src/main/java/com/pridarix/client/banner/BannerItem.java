/*
 * Holds one banner page's title, picture URL and link target as read-only strings. It moves
 * between components as a Parcelable that writes and reads the three fields in one fixed order.
 */
package com.pridarix.client.banner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page of the home banner: its picture, and where tapping it leads.
 */
public class BannerItem implements Parcelable {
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
        // Fields go out in title, imageUrl, jumpUrl order, and the Parcel constructor reads them
        // back in that same order; changing one side without the other mixes up the fields.
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeString(this.jumpUrl);
    }

    protected BannerItem(Parcel in) {
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.jumpUrl = in.readString();
    }

    public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel source) {
            return new BannerItem(source);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };
}
