/*
 * Carries one after-sale garment record with the same fields as the sorting record, and passes it
 * between Android components as a Parcelable. The fields are parcelled in alphabetical order:
 * eleven strings with id written as an int in the seventh slot. writeToParcel and the Parcel
 * constructor must keep that order in step. Because the order differs from SortingPo's, a Parcel
 * written by one class cannot be read by the other.
 */
package com.pridarix.client.bean.order.saled;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSaledPo implements Parcelable {

    private String clothesName;
    private String clothesCode;
    private String codes;
    private String color;//衣服颜色
    private String detail;
    private String handlerName;//操作人
    private int id;
    private String orderNo;
    private String remark;
    private String showSortingNodes;
    private String sortingNodes;
    private String sortingTime;

    /**
     * The accessor pair is named getClothes/setClothes but is backed by the clothesName field.
     */
    public String getClothes() {
        return clothesName;
    }

    public void setClothes(String clothes) {
        this.clothesName = clothes;
    }

    public String getClothesCode() {
        return clothesCode;
    }

    public void setClothesCode(String clothesCode) {
        this.clothesCode = clothesCode;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowSortingNodes() {
        return showSortingNodes;
    }

    public void setShowSortingNodes(String showSortingNodes) {
        this.showSortingNodes = showSortingNodes;
    }

    public String getSortingNodes() {
        return sortingNodes;
    }

    public void setSortingNodes(String sortingNodes) {
        this.sortingNodes = sortingNodes;
    }

    public String getSortingTime() {
        return sortingTime;
    }

    public void setSortingTime(String sortingTime) {
        this.sortingTime = sortingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order must match the Parcel constructor exactly. id sits between handlerName and
        // orderNo, so moving it on one side only would misread every later string.
        dest.writeString(this.clothesName);
        dest.writeString(this.clothesCode);
        dest.writeString(this.codes);
        dest.writeString(this.color);
        dest.writeString(this.detail);
        dest.writeString(this.handlerName);
        dest.writeInt(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.remark);
        dest.writeString(this.showSortingNodes);
        dest.writeString(this.sortingNodes);
        dest.writeString(this.sortingTime);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor.
     */
    public OrderSaledPo() {
    }

    protected OrderSaledPo(Parcel in) {

        // Mirrors writeToParcel field for field, including reading id with readInt at the same
        // position.
        this.clothesName = in.readString();
        this.clothesCode = in.readString();
        this.codes = in.readString();
        this.color = in.readString();
        this.detail = in.readString();
        this.handlerName = in.readString();
        this.id = in.readInt();
        this.orderNo = in.readString();
        this.remark = in.readString();
        this.showSortingNodes = in.readString();
        this.sortingNodes = in.readString();
        this.sortingTime = in.readString();
    }

    /**
     * The framework looks up this public static field by name to recreate instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<OrderSaledPo> CREATOR = new Parcelable.Creator<OrderSaledPo>() {
        @Override
        public OrderSaledPo createFromParcel(Parcel source) {
            return new OrderSaledPo(source);
        }

        @Override
        public OrderSaledPo[] newArray(int size) {
            return new OrderSaledPo[size];
        }
    };
}
