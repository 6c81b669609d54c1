/*
 * Holds a user's payment resources (balance, duodou count, voucher count) with the user id,
 * parcels them in a fixed field order, and turns each number into a Chinese display line. The
 * three obtain methods only format: balance goes through DisplayUtils.formatPrice, while the two
 * counts print as plain integers.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.photo.DisplayUtils;

public class PayDetail implements Parcelable {
    private int balance;
    private int duodou;
    private int voucher;
    private String userid;



    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getDuodou() {
        return duodou;
    }

    public void setDuodou(int duodou) {
        this.duodou = duodou;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor: three ints, then the user id string.
        dest.writeInt(this.balance);
        dest.writeInt(this.duodou);
        dest.writeInt(this.voucher);
        dest.writeString(this.userid);
    }

    public PayDetail() {
    }

    protected PayDetail(Parcel in) {
        this.balance = in.readInt();
        this.duodou = in.readInt();
        this.voucher = in.readInt();
        this.userid = in.readString();
    }

    public static final Parcelable.Creator<PayDetail> CREATOR = new Parcelable.Creator<PayDetail>() {
        @Override
        public PayDetail createFromParcel(Parcel source) {
            return new PayDetail(source);
        }

        @Override
        public PayDetail[] newArray(int size) {
            return new PayDetail[size];
        }
    };

    public String obtainBalance() {
        // %s receives whatever formatPrice returns for balance, followed by the unit 元.
        return String.format("可用余额:%s元", DisplayUtils.formatPrice(balance));
    }

    public String obtainDuodou() {
        // %d prints the count unchanged, e.g. 12 gives 可用多豆12个.
        return String.format("可用多豆%d个", duodou);
    }

    public String obtainVocher() {
        return String.format("可用%d张代金券", voucher);
    }
}
