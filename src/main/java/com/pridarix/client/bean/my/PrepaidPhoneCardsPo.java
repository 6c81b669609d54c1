/*
 * Holds a prepaid card offer (id, price, benifit, channel and an ifTrue flag) and carries it
 * between Android components as a Parcelable. A Parcel is read back by position alone, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * what the framework calls to rebuild single instances and typed arrays.
 */
package com.pridarix.client.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepaidPhoneCardsPo implements Parcelable {

    /**
     * The four numeric fields are boxed Integers, so each may be null; writeValue and readValue
     * carry that null through a Parcel and back.
     */
    private Integer id;
    private Integer price;
    private Integer benifit;
    private Integer channel;
    private boolean ifTrue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.price);
        dest.writeValue(this.benifit);
        dest.writeValue(this.channel);
        // The boolean goes out as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(ifTrue ? (byte) 1 : (byte) 0);
    }

    public PrepaidPhoneCardsPo() {
    }

    protected PrepaidPhoneCardsPo(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.benifit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.channel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ifTrue = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PrepaidPhoneCardsPo> CREATOR = new Parcelable.Creator<PrepaidPhoneCardsPo>() {
        @Override
        public PrepaidPhoneCardsPo createFromParcel(Parcel source) {
            return new PrepaidPhoneCardsPo(source);
        }

        @Override
        public PrepaidPhoneCardsPo[] newArray(int size) {
            return new PrepaidPhoneCardsPo[size];
        }
    };

    /**
     * Returns the static CREATOR, which every instance shares.
     */
    public Parcelable.Creator<PrepaidPhoneCardsPo> getCREATOR() {
        return CREATOR;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getBenifit() {
        return benifit;
    }

    public void setBenifit(Integer benifit) {
        this.benifit = benifit;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public boolean isIfTrue() {
        return ifTrue;
    }

    public void setIfTrue(boolean ifTrue) {
        this.ifTrue = ifTrue;
    }
}
