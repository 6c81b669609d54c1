/*
 * Static helpers that turn an Order's state code, pay flags and timestamps into display text and
 * booleans for layouts. A fixed map from server state codes to six Chinese labels groups the codes
 * into unpaid, awaiting pickup, washing, finished, cancelled and expired. Several predicates
 * compare against that label instead of testing codes, so adding or moving a code in the map
 * changes several checks at once. The date helpers share static SimpleDateFormat instances, and
 * two methods read the current clock, so their results change over time.
 */
package com.pridarix.client.business.order.model;

import android.text.TextUtils;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.photo.NullSafe;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;


public final class OrderBindingUtil {
    private static final String WAIT_PAY = "未付款";
    private static final String DELIVERY = "待取件";
    private static final String WASHING = "清洗中";
    private static final String FINISH = "已完成";
    private static final String LOSE = "订单取消";
    private static final String PAY_TIMEOUT = "订单失效";

    /**
     * Two spaces separate date and time, so a start time renders as 17 characters.
     */
    private static SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm", Locale.getDefault());
    private static SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private static final SimpleDateFormat payRemainingTime = new SimpleDateFormat("HH:mm:ss");

    /**
     * Several codes share one label: five map to 待取件 and six to 清洗中. Looking up an unknown code
     * returns null.
     */
    private static final Map<String, String> ORDER_STATE;

    static {
        ORDER_STATE = new HashMap<>();
        ORDER_STATE.put("CREATESHOPLIST", WAIT_PAY);
        ORDER_STATE.put("BOOKED", DELIVERY);
        ORDER_STATE.put("PREPAY", WAIT_PAY);
        ORDER_STATE.put("PAY_TIMEOUT", PAY_TIMEOUT);
        ORDER_STATE.put("PAID", DELIVERY);
        ORDER_STATE.put("CANCEL", LOSE);
        ORDER_STATE.put("ACCEPT", DELIVERY);
        ORDER_STATE.put("DISPATCH", DELIVERY);
        ORDER_STATE.put("DISPATCH_COMPLETE", WASHING);
        ORDER_STATE.put("GETINDOOR", WASHING);
        ORDER_STATE.put("INFAC", WASHING);
        ORDER_STATE.put("WASHFINISHED", WASHING);
        ORDER_STATE.put("SENDINDOOR", WASHING);
        ORDER_STATE.put("DELIVERY", WASHING);
        ORDER_STATE.put("COMPLETE", FINISH);
        ORDER_STATE.put("BOOKEDWAITPAID", DELIVERY);
    }

    public static String getAppointTimeRange(Order order) {
        long startTime = order.getAppointStarttime();
        long endTime = order.getAppointEndtime();
        // Capacity 24 fits the whole output: 17 characters for the start, 2 for the separator and
        // 5 for the end time. The appending format overload requires a FieldPosition, but its
        // value is not used afterwards.
        StringBuffer stringBuffer = new StringBuffer(24);
        startFormat.format(new Date(startTime), stringBuffer, new FieldPosition(0));
        stringBuffer.append("--");
        endFormat.format(new Date(endTime), stringBuffer, new FieldPosition(0));
        return stringBuffer.toString();
    }

    public static CharSequence formatDate(long date) {
        return mSimpleDateFormat.format(new Date(date));
    }

    /**
     * Instance method, not static; true means the shopping list is empty.
     */
    public boolean getShopList(Order order) {
        return order.getShopplist().getShoppingList().size() == 0;
    }


    public static String getTotalMoney(Order order) {
        // The amount is an integer in hundredths, so 1234 becomes "12.34 元". Zero is the default
        // handed to callOrDefault. A zero amount with pay state 1 shows the
        // waiting-for-confirmation text instead.
        int money = NullSafe.callOrDefault(() -> order.getShopplist().getTotalMoney(), 0);
        return money == 0 && order.getPayState() == 1 ? "等待物流人员上门确认" :
                String.format(Locale.getDefault(), "%1$.2f 元", money / 100f);
    }

    // remaining payment time shown as minutes:seconds
    public static String getPayRemainingTime(Order order) {
        // Math.abs makes a passed deadline count up instead of going negative. Example: 3725000 ms
        // gives day 0, hour 1, minus 62 - 60 = 2 and second 3725 - 3600 - 120 = 5, shown as "2:5".
        // Seconds are not zero-padded, and the hour and day parts do not appear in the text.
        long endtimeDifference = order.getEndtime() - System.currentTimeMillis();
        endtimeDifference = Math.abs(endtimeDifference);
        long day = endtimeDifference / 86400000L;
        long hour = endtimeDifference / 3600000L - day * 24L;
        long minus = endtimeDifference / 60000L - day * 24L * 60L - hour * 60L;
        long second = endtimeDifference / 1000L - day * 24L * 60L * 60L - hour * 60L * 60L - minus * 60L;
        return String.format("未付款\n%d:%d", minus, second);
    }

    public static String getOrderState(Order order) {
        String orderState;
        // Type 1 with pay state 1 gets the awaiting-pickup label whatever its code. Otherwise the
        // mapped label is used, and an unmapped code such as "XYZ" is shown as itself.
        if (order.getOrderType() == 1 && order.getPayState() == 1) {
            orderState = "待取件";
        } else {
            orderState = ORDER_STATE.get(order.getOrderState());
            if (TextUtils.isEmpty(orderState)) {
                orderState = order.getOrderState();
            }
        }
        return orderState;
    }

    public static String getOrderState1(Order order) {
        // Only PAY_TIMEOUT and CANCEL get text; every other code returns the literal "11".
        String orderState = "11";
        if ("PAY_TIMEOUT".equals(order.getOrderState())) {
            orderState = "支付超时";
        } else if ("CANCEL".equals(order.getOrderState())) {
            orderState = "订单取消";
        }
        return orderState;
    }

    public static boolean needPay(Order order) {
        boolean isPay = true;
        // Pay state 3 returns true for any type. Type 1 needs a shopping list and pay state 1,
        // type 0 needs pay state 1, and both return false once the code is PAY_TIMEOUT; any other
        // combination returns false. Example: type 0, pay state 1 and code PREPAY give true, while
        // the same order with PAY_TIMEOUT gives false.
        if (order.getPayState() == 3) {
        } else if (order.getOrderType() == 1) {
            if (order.getShopplist() != null && 1 == order.getPayState()) {
                if (isPayTimeOut(order)) {
                    isPay = false;
                }
            } else {
                isPay = false;
            }
        } else if (order.getOrderType() == 0 && 1 == order.getPayState()) {
            if (isPayTimeOut(order)) {
                isPay = false;
            }
        } else {
            isPay = false;
        }
        return isPay;
    }

    public static boolean needPay1(Order order) {
        // equals is called on the literals, so a null state returns true.
        return !("PAY_TIMEOUT".equals(order.getOrderState())) && !("CANCEL".equals(order.getOrderState()));

    }

    public static boolean canCancel(Order order) {
        // These seven codes are exactly the ones that ORDER_STATE labels 未付款 or 待取件.
        return "DISPATCH".equals(order.getOrderState())
                || "BOOKED".equals(order.getOrderState())
                || "ACCEPT".equals(order.getOrderState())
                || "BOOKEDWAITPAID".equals(order.getOrderState())
                || "CREATESHOPLIST".equals(order.getOrderState())
                || "PREPAY".equals(order.getOrderState())
                || "PAID".equals(order.getOrderState());
    }


    public static boolean needPayValue(Order order) {
        return (order.getOrderType() == 0) && (1 == order.getPayState());
    }

    public static boolean isPaid(Order order) {
        // Pay state 0 counts as paid, while needPay and needPayValue treat 1 as still to pay.
        return (0 == order.getPayState());
    }

    public static boolean isOrderLose(Order order) {
        // Only CANCEL and PAY_TIMEOUT map to these two labels; an unmapped code yields null and so
        // false.
        return LOSE.equals(ORDER_STATE.get(order.getOrderState()))
                || PAY_TIMEOUT.equals(ORDER_STATE.get(order.getOrderState()));
    }

    public static boolean isPayTimeOut(Order order) {
        // equals is called on the state itself, so the order state must not be null here.
        return order.getOrderState().equals("PAY_TIMEOUT");
    }

    public static boolean isDelivery(Order order) {
        // True for BOOKED, PAID, ACCEPT, DISPATCH and BOOKEDWAITPAID. The code DELIVERY maps to
        // the washing label, so it returns false here.
        return DELIVERY.equals(ORDER_STATE.get(order.getOrderState()));
    }

    public static boolean isWashing(Order order) {
        return WASHING.equals(ORDER_STATE.get(order.getOrderState()));
    }

    public static boolean isFinish(Order order) {
        // Only COMPLETE maps to the finished label.
        return FINISH.equals(ORDER_STATE.get(order.getOrderState()));
    }


    public static boolean isScore(Order order) {
        // True only for a finished order that has no score yet.
        return TextUtils.isEmpty(order.getScore()) && FINISH.equals(ORDER_STATE.get(order.getOrderState()));
    }

    public static boolean getReminderTime(Order order) {
        // Positive while the appointment end time is still ahead of the device clock.
        long reduce = order.getAppointEndtime() - System.currentTimeMillis();
        return reduce > 0;
    }

    public static boolean jungleUrge(Order order) {
        // canCancel also admits the unpaid codes, but isDelivery narrows the result to the five
        // awaiting-pickup codes, and only while the appointment window has not ended.
        return getReminderTime(order) && isDelivery(order) && canCancel(order);
    }

    public static boolean jungleRemark(Order order) {
        // TextUtils.isEmpty treats null and an empty string alike, so both count as having no
        // remark.
        return TextUtils.isEmpty(order.getRemark());
    }
}
