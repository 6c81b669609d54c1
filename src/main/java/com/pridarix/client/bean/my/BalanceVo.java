/*
 * Parcelable record of one balance entry, with string, long and boxed Integer fields.
 * writeToParcel writes userId first, then money, benifit, balance, flag and source through
 * writeValue, then note, operateTime and month as strings. The protected constructor reads them
 * back in exactly that order through CREATOR.
 */
package com.pridarix.client.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 余额的实体bean
 */
public class BalanceVo implements Parcelable {

    private String orderno;
    private String itemCode;
    private String operater;
    /**
     * A primitive, so it holds 0 rather than null when it has never been set.
     */
    private long userId;//用户Id
    /**
     * Boxed, so a missing amount stays null instead of becoming 0; callers must check before
     * unboxing.
     */
    private Integer money;//交易额
    private Integer benifit;//红利
    private Integer balance;//余额
    private Integer flag;
    private Integer source;//类型
    private String note;//备注
    private String operateTime;
    private String month;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getOperater() {
        return operater;
    }

    public void setOperater(String operater) {
        this.operater = operater;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getBenifit() {
        return benifit;
    }

    public void setBenifit(Integer benifit) {
        this.benifit = benifit;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        // writeValue tags each value with its type, so a null Integer is written safely and read
        // back as null.
        dest.writeValue(this.money);
        dest.writeValue(this.benifit);
        dest.writeValue(this.balance);
        dest.writeValue(this.flag);
        dest.writeValue(this.source);
        dest.writeString(this.note);
        dest.writeString(this.operateTime);
        dest.writeString(this.month);
    }

    public BalanceVo() {
    }

    protected BalanceVo(Parcel in) {
        // This read must come first to match writeLong in writeToParcel; any change of order in
        // one method has to be mirrored in the other.
        this.userId = in.readLong();
        // readValue returns Object, hence the cast; Integer's class loader is enough because the
        // stored value is only ever an Integer or null.
        this.money = (Integer) in.readValue(Integer.class.getClassLoader());
        this.benifit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.source = (Integer) in.readValue(Integer.class.getClassLoader());
        this.note = in.readString();
        this.operateTime = in.readString();
        this.month = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static field by name to rebuild single instances
     * and arrays.
     */
    public static final Creator<BalanceVo> CREATOR = new Creator<BalanceVo>() {
        @Override
        public BalanceVo createFromParcel(Parcel source) {
            return new BalanceVo(source);
        }

        @Override
        public BalanceVo[] newArray(int size) {
            return new BalanceVo[size];
        }
    };
}
