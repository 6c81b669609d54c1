/*
 * Holds a total money amount and a list of ShoppingListBean items, and carries both between
 * Android components as a Parcelable, writing the int before the list and reading them back in the
 * same order.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopplistBean implements Parcelable {

    private int totalMoney;
    private List<ShoppingListBean> shoppingList;

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<ShoppingListBean> getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(List<ShoppingListBean> shoppingList) {
        this.shoppingList = shoppingList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalMoney);
        // writeList writes each element according to its runtime type, so the items must be types
        // a Parcel can write, such as Parcelable.
        dest.writeList(this.shoppingList);
    }

    public ShopplistBean() {
    }

    protected ShopplistBean(Parcel in) {
        this.totalMoney = in.readInt();
        // A fresh ArrayList is filled by readList, which uses ShoppingListBean's class loader to
        // recreate the elements.
        this.shoppingList = new ArrayList<>();
        in.readList(this.shoppingList, ShoppingListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopplistBean> CREATOR = new Parcelable.Creator<ShopplistBean>() {
        @Override
        public ShopplistBean createFromParcel(Parcel source) {
            return new ShopplistBean(source);
        }

        @Override
        public ShopplistBean[] newArray(int size) {
            return new ShopplistBean[size];
        }
    };
}
