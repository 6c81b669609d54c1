/*
 * Carries one after-sale case between Android components as a Parcelable. In the shown code the
 * fields are set only by the Parcel constructor and are read through getters. writeToParcel and
 * the Parcel constructor form a matched pair, so they must handle the same fields in the same
 * order. CREATOR is the entry point Android uses to rebuild the object from a Parcel.
 */
package com.pridarix.client.bean.order.saled;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.bean.order.SystemLog;

import java.util.List;

/**
 * An after-sale case of an order. shoppingList is the JSON text of the garments' OrderSaledPo
 * list; details are its steps, newest first.
 */
public class OrderSaled implements Parcelable {
    private String saledno;
    private String remark;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String channelName;
    private String handlerMan;
    private String handlerPhone;
    private long nextContactTime;
    private List<SystemLog> details;
    private String shoppingList;

    public String getSaledno() {
        return saledno;
    }

    public String getRemark() {
        return remark;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getHandlerMan() {
        return handlerMan;
    }

    public String getHandlerPhone() {
        return handlerPhone;
    }

    public long getNextContactTime() {
        return nextContactTime;
    }

    public List<SystemLog> getDetails() {
        return details;
    }

    public String getShoppingList() {
        return shoppingList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the constructor below reads back step by step.
        // Reordering or adding a field on only one side shifts every later read.
        dest.writeString(this.saledno);
        dest.writeString(this.remark);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.channelName);
        dest.writeString(this.handlerMan);
        dest.writeString(this.handlerPhone);
        // nextContactTime is the only long, sitting between the strings and the list, so its
        // position must match readLong exactly.
        dest.writeLong(this.nextContactTime);
        // Writes the SystemLog entries with their own writeToParcel. A null list writes -1, and
        // createTypedArrayList turns that back into null.
        dest.writeTypedList(this.details);
        dest.writeString(this.shoppingList);
    }

    protected OrderSaled(Parcel in) {
        this.saledno = in.readString();
        this.remark = in.readString();
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.receiverAddress = in.readString();
        this.channelName = in.readString();
        this.handlerMan = in.readString();
        this.handlerPhone = in.readString();
        this.nextContactTime = in.readLong();
        // Rebuilds the list through SystemLog.CREATOR, which is the counterpart of writeTypedList
        // above.
        this.details = in.createTypedArrayList(SystemLog.CREATOR);
        this.shoppingList = in.readString();
    }

    /**
     * Used by getParcelableExtra and readParcelable to recreate OrderSaled instances.
     */
    public static final Parcelable.Creator<OrderSaled> CREATOR = new Parcelable.Creator<OrderSaled>() {
        @Override
        public OrderSaled createFromParcel(Parcel source) {
            return new OrderSaled(source);
        }

        @Override
        public OrderSaled[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new OrderSaled[size];
        }
    };
}
