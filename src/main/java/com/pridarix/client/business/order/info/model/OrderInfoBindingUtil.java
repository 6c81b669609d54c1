/*
 * Static helpers for the order detail screen that decide which actions show and format money,
 * built on OrderBindingUtil state checks. Amounts are integer cents printed with two decimals in
 * the default locale. getPayMoney sums the shopping total and delivery fee, subtracts balance,
 * Duodou and card payments, and returns an empty string for order type 1.
 */
package com.pridarix.client.business.order.info.model;

import android.text.TextUtils;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.model.OrderBindingUtil;

import java.util.Locale;

public class OrderInfoBindingUtil {
    public static boolean showGotoPay(Order order) {
        return OrderBindingUtil.needPay(order);
    }

    public static boolean showAll(Order order) {
        // True only when the order cannot be cancelled and is lost, timed out on payment, or
        // washing.
        return !OrderBindingUtil.canCancel(order) && (OrderBindingUtil.isOrderLose(order)
                || OrderBindingUtil.isPayTimeOut(order)
                || OrderBindingUtil.isWashing(order));
    }

    public static boolean showUrge(Order order) {
        return !OrderBindingUtil.needPayValue(order) &&
                !OrderBindingUtil.isFinish(order) &&
                !OrderBindingUtil.isOrderLose(order)
                && !OrderBindingUtil.getReminderTime(order);
    }

    public static boolean showCancel(Order order) {
        return OrderBindingUtil.canCancel(order);
    }

    public static String paystate(Order order) {
        // Label is 应付 until the order is delivering, washing, finished, timed out or lost; in any
        // of those states it is 实付.
        return !OrderBindingUtil.isDelivery(order)
                && !OrderBindingUtil.isWashing(order)
                && !OrderBindingUtil.isFinish(order)
                && !OrderBindingUtil.isPayTimeOut(order)
                && !OrderBindingUtil.isOrderLose(order) ? "应付" : "实付";
    }

    public static boolean showPostSaleEvaluate(Order order) {
        return OrderBindingUtil.isFinish(order);
    }

    public static boolean showScore(Order order) {
        // The score prompt appears only for finished orders that have no score yet.
        return OrderBindingUtil.isFinish(order) && TextUtils.isEmpty(order.getScore());
    }

    public static String getMoney(int cent) {
        // For example, 1234 cents gives "12.34"; a locale with comma decimals gives "12,34".
        return String.format(Locale.getDefault(), "%1$.2f", cent / 100f);
    }

    public static String getFreight(int cent) {
        // Positive freight gets a plus sign: 500 gives "+5.00", 0 gives "0.00", and a negative
        // value keeps only its own minus.
        return (cent > 0 ? "+" : "")
                + String.format(Locale.getDefault(), "%1$.2f", cent / 100f);
    }

    public static String getMathMoney(int cent) {
        // A positive amount gets a leading minus, so 300 gives "-3.00".
        return (cent > 0 ? "-" : "")
                + String.format(Locale.getDefault(), "%1$.2f", cent / 100f);
    }
    public static boolean jundge(Order order) {
        return order.getOrderType() == 1;
    }
    public static String getPayMoney(Order order){
        // For example, total 10000 plus fee 500, minus balance 2000, Duodou 0 and card 1000, gives
        // 7500, shown as "75.00"; getShopplist must be non-null.
        return order.getOrderType() == 1 ? "" : 
                getMoney(order.getShopplist().getTotalMoney()+order.getDeliveryFee()-order.getBalancePay()-order.getDuodouPay() - order
                        .getCardMoney());
    }
}
