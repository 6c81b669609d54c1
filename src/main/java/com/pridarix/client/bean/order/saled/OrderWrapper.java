/*
 * Pairs an order with its after-sale record, a creation time and an order id so that both can
 * travel together as one Parcelable and be sorted as one item. compareTo orders wrappers newest
 * first by createTime. Both nested objects are parcelled with writeParcelable, which also records
 * their class, so either may be null and comes back null.
 */
package com.pridarix.client.bean.order.saled;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridarix.client.bean.order.Order;

/**
 * Comparable is used in its raw form, so compareTo takes Object and must type-check its argument
 * itself.
 */
public class OrderWrapper implements Parcelable ,Comparable{

    private Order orderinfo;
    private OrderSaled orderSaled;
    private long createTime;
    private String orderId;

    /**
     * 按创建时间由大到小排序
     */
    @Override
    public int compareTo(Object o) {
        // Starts at 1 so that any argument that is not an OrderWrapper sorts before this one.
        // Example: this.createTime 2000 against 1000 gives -1, so this comes first, while 1000
        // against 2000 keeps the 1 and equal times give 0.
        int result = 1;
        if(o instanceof OrderWrapper){
            OrderWrapper wrapper = ((OrderWrapper)o);
            if(this.createTime > wrapper.getCreateTime())
                result = -1;
            else if(this.createTime == wrapper.getCreateTime()){
                result = 0;
            }
        }
        return result;
    }

    public Order getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(Order orderinfo) {
        this.orderinfo = orderinfo;
    }

    public OrderSaled getOrderSaled() {
        return orderSaled;
    }

    public void setOrderSaled(OrderSaled orderSaled) {
        this.orderSaled = orderSaled;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its data, which is what allows
        // readParcelable to rebuild the right type, or null.
        dest.writeParcelable(this.orderinfo, flags);
        dest.writeParcelable(this.orderSaled, flags);
        dest.writeLong(this.createTime);
        dest.writeString(this.orderId);
    }

    public OrderWrapper() {
    }

    protected OrderWrapper(Parcel in) {
        // The class loader lets readParcelable find Order's CREATOR. The reads follow the write
        // order: order, after-sale record, time, id.
        this.orderinfo = in.readParcelable(Order.class.getClassLoader());
        this.orderSaled = in.readParcelable(OrderSaled.class.getClassLoader());
        this.createTime = in.readLong();
        this.orderId = in.readString();
    }

    public static final Parcelable.Creator<OrderWrapper> CREATOR = new Parcelable.Creator<OrderWrapper>() {
        @Override
        public OrderWrapper createFromParcel(Parcel source) {
            return new OrderWrapper(source);
        }

        @Override
        public OrderWrapper[] newArray(int size) {
            return new OrderWrapper[size];
        }
    };
}
