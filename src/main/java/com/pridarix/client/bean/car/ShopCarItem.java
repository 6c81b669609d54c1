/*
 * Holds one shopping-cart line whose goods data is fixed and whose count can change, and formats
 * the line for display: obtainCount gives the count text and obtainMoney gives the line total. It
 * is Parcelable, writing and reading its five fields in the same order.
 */
package com.pridarix.client.bean.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.photo.DisplayUtils;

/**
 * A line of the shopping cart: goods id, name, price per piece in cents, count and itemcode. The
 * cart is sent to the backend as the JSON list "shoppinglist".
 */
public class ShopCarItem implements Parcelable {
    private int id;
    private String name;
    private int price;
    private int count;
    private String itemcode;

    public ShopCarItem(int id, String name, int price, int count, String itemcode) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.count = count;
        this.itemcode = itemcode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The count as shown in the list: a count of 3 gives "x3".
     */
    public String obtainCount() {
        return "x" + count;
    }

    /**
     * The line's money (price times count) in yuan.
     */
    public String obtainMoney() {
        // The product is taken in integer cents before formatting. For example, price 1250 with
        // count 3 passes 3750 to DisplayUtils.formatPrice, and then "元" is appended.
        return DisplayUtils.formatPrice(price * count) + "元";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor: id, name, price, count,
        // itemcode.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.price);
        dest.writeInt(this.count);
        dest.writeString(this.itemcode);
    }

    protected ShopCarItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.price = in.readInt();
        this.count = in.readInt();
        this.itemcode = in.readString();
    }

    public static final Parcelable.Creator<ShopCarItem> CREATOR = new Parcelable.Creator<ShopCarItem>() {
        @Override
        public ShopCarItem createFromParcel(Parcel source) {
            return new ShopCarItem(source);
        }

        @Override
        public ShopCarItem[] newArray(int size) {
            return new ShopCarItem[size];
        }
    };
}
