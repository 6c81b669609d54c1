/*
 * Turns an order's state into visibility flags for the order-list buttons, each flag answering
 * from the state checks in OrderBindingUtil.
 */
package com.pridarix.client.business.order.orderList.model;

import android.text.TextUtils;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.model.OrderBindingUtil;

public class OrderListBindingUtil {
    public static boolean showGotoPay(Order order) {
        return OrderBindingUtil.needPay(order);
    }

    /**
     * True only when none of the five state checks hold, so any payment, finish, lost,
     * reminder-time or washing state hides it.
     */
    public static boolean showProd(Order order) {
        return !OrderBindingUtil.needPayValue(order)
                && !OrderBindingUtil.isFinish(order)
                && !OrderBindingUtil.isOrderLose(order)
                && !OrderBindingUtil.getReminderTime(order)
                && !OrderBindingUtil.isWashing(order);
    }

    public static boolean showCancel(Order order) {
        return OrderBindingUtil.isDelivery(order);
    }

    public static boolean showFinish(Order order) {
        return OrderBindingUtil.isFinish(order);
    }

    /**
     * Needs a finished order with an empty score string and a pay state other than 3.
     */
    public static boolean showScore(Order order) {
        return OrderBindingUtil.isFinish(order)
                && TextUtils.isEmpty(order.getScore())
                && order.getPayState() != 3;
    }
}
