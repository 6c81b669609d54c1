package com.pridarix.client.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon (mine/voucher). money is in cents: the amount off, or the cap of a discount coupon.
 * discount is the percentage paid (80 = pay 80%); 0 or less makes it a money coupon. useType: -1
 * free delivery, 0 any, else the itemcode it is for. isTrue is set by the app: usable or not.
 */
public class DiscountPo implements Parcelable {
    private int id;
    private String name;
    private int money;
    private int discount;
    private int useType;
    private int threshold;
    private long effectiveTime;
    private boolean isTrue;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMoney() {
        return money;
    }

    public int getDiscount() {
        return discount;
    }

    public int getUseType() {
        return useType;
    }

    public int getThreshold() {
        return threshold;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.money);
        dest.writeInt(this.discount);
        dest.writeInt(this.useType);
        dest.writeInt(this.threshold);
        dest.writeLong(this.effectiveTime);
        dest.writeByte(this.isTrue ? (byte) 1 : (byte) 0);
    }

    protected DiscountPo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.money = in.readInt();
        this.discount = in.readInt();
        this.useType = in.readInt();
        this.threshold = in.readInt();
        this.effectiveTime = in.readLong();
        this.isTrue = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DiscountPo> CREATOR = new Parcelable.Creator<DiscountPo>() {
        @Override
        public DiscountPo createFromParcel(Parcel source) {
            return new DiscountPo(source);
        }

        @Override
        public DiscountPo[] newArray(int size) {
            return new DiscountPo[size];
        }
    };
}
