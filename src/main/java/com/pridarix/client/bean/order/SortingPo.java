/*
 * Holds one garment's sorting record and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the twelve fields in the same order, id
 * first as an int and then eleven strings. The checked flag is local UI state: it is neither
 * written nor read, so a copy rebuilt from a Parcel always starts unchecked.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingPo implements Parcelable {
    private int id;

    private String sortingNodes;
    private String codes;
    private String handlerName;//操作人
    private String orderNo;
    private String clothesCode;
    private String sortingTime;
    private String showSortingNodes;
    private String remark;
    private String clothes;
    private String color;//衣服颜色
    private String detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSortingNodes() {
        return sortingNodes;
    }

    public void setSortingNodes(String sortingNodes) {
        this.sortingNodes = sortingNodes;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getClothesCode() {
        return clothesCode;
    }

    public void setClothesCode(String clothesCode) {
        this.clothesCode = clothesCode;
    }

    public String getSortingTime() {
        return sortingTime;
    }

    public void setSortingTime(String sortingTime) {
        this.sortingTime = sortingTime;
    }

    public String getShowSortingNodes() {
        return showSortingNodes;
    }

    public void setShowSortingNodes(String showSortingNodes) {
        this.showSortingNodes = showSortingNodes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClothes() {
        return clothes;
    }

    public void setClothes(String clothes) {
        this.clothes = clothes;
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

    /** Ticked in the garment picker (PartitionActivity); not sent or parcelled. */
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * No file descriptors are written, so the content-description bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor below. Adding, removing
        // or reordering a field on one side only shifts every later value into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.sortingNodes);
        dest.writeString(this.codes);
        dest.writeString(this.handlerName);
        dest.writeString(this.orderNo);
        dest.writeString(this.clothesCode);
        dest.writeString(this.sortingTime);
        dest.writeString(this.showSortingNodes);
        dest.writeString(this.remark);
        dest.writeString(this.clothes);
        dest.writeString(this.color);
        dest.writeString(this.detail);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * keeps plain construction followed by setters possible.
     */
    public SortingPo() {
    }

    /**
     * Fields are read back in the exact order writeToParcel wrote them. checked is not restored,
     * so it keeps its default of false.
     */
    protected SortingPo(Parcel in) {
        this.id = in.readInt();
        this.sortingNodes = in.readString();
        this.codes = in.readString();
        this.handlerName = in.readString();
        this.orderNo = in.readString();
        this.clothesCode = in.readString();
        this.sortingTime = in.readString();
        this.showSortingNodes = in.readString();
        this.remark = in.readString();
        this.clothes = in.readString();
        this.color = in.readString();
        this.detail = in.readString();
    }

    /**
     * The Android framework finds this static field by name to rebuild SortingPo instances and
     * arrays from a Parcel. It must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<SortingPo> CREATOR = new Parcelable.Creator<SortingPo>() {
        @Override
        public SortingPo createFromParcel(Parcel source) {
            return new SortingPo(source);
        }

        @Override
        public SortingPo[] newArray(int size) {
            return new SortingPo[size];
        }
    };
}
