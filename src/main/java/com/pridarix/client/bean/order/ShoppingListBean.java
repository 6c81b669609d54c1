/*
 * Holds one goods line of an order and formats its count and line total for display. Unlike in
 * GoodsInfo, itemcode here is an int. The parcel writer and the parcel constructor keep one field
 * order: goodsid, title, price, count, itemcode, img_url.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.photo.DisplayUtils;

/**
 * One goods line of an order: price per piece in cents, itemcode 1 袋洗, 2 件洗, 3 洗鞋, 4 家纺.
 */
public class ShoppingListBean implements Parcelable {
    private int goodsid;
    private String title;
    private int price;
    private int count;
    private int itemcode;
    private String img_url;

    public int getGoodsid() {
        return goodsid;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getItemcode() {
        return itemcode;
    }

    public String getImg_url() {
        return img_url;
    }

    /**
     * Puts an x before the count, so a count of 3 gives "x3" and a count of 0 gives "x0".
     */
    public String obtainCount() {
        return "x" + count;
    }

    /**
     * The line's money (price times count) in yuan.
     */
    public String obtainMoney() {
        // price * count is int arithmetic in cents: for example, 1500 times 2 gives 3000, which is
        // passed to formatPrice before 元 is appended. A product above Integer.MAX_VALUE wraps
        // around before it is formatted.
        return DisplayUtils.formatPrice(price * count) + "元";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsid);
        dest.writeString(this.title);
        dest.writeInt(this.price);
        dest.writeInt(this.count);
        dest.writeInt(this.itemcode);
        dest.writeString(this.img_url);
    }

    /**
     * Fields are read back in the writer's order; itemcode goes through readInt because it is an
     * int here, not a string.
     */
    protected ShoppingListBean(Parcel in) {
        this.goodsid = in.readInt();
        this.title = in.readString();
        this.price = in.readInt();
        this.count = in.readInt();
        this.itemcode = in.readInt();
        this.img_url = in.readString();
    }

    public static final Parcelable.Creator<ShoppingListBean> CREATOR = new Parcelable.Creator<ShoppingListBean>() {
        @Override
        public ShoppingListBean createFromParcel(Parcel source) {
            return new ShoppingListBean(source);
        }

        @Override
        public ShoppingListBean[] newArray(int size) {
            return new ShoppingListBean[size];
        }
    };
}
