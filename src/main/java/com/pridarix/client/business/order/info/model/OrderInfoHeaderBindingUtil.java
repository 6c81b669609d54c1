/*
 * Decides which stages of the order progress header are lit. Each server order state string maps
 * to a cumulative bit mask, so a later stage carries every earlier flag. judgeState tests whether
 * all bits of the requested flag are set, so null orders and unknown states show nothing. A second
 * group of helpers instead compares the raw state with numeric strings, and others check whether
 * evaluation or score text exists.
 */
package com.pridarix.client.business.order.info.model;

import android.text.TextUtils;

import com.pridarix.client.bean.order.Order;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoHeaderBindingUtil {
    /**
     * Each flag is a single bit, so stages combine with OR and are tested with AND.
     */
    private static final int FLAG_RESERVATION = (1 << 0);
    private static final int FLAG_GAIN = (1 << 1);
    private static final int FLAG_WASH = (1 << 2);
    private static final int FLAG_DELIVERY = (1 << 3);
    private static final int FLAG_EVALUATE = (1 << 4);

    /**
     * Stage masks are cumulative: WASH_ED is 1|2|4 = 7, and DELIVERY_ED is 15.
     */
    private static final int RESERVATION_ING = 0;
    private static final int RESERVATION_ED = FLAG_RESERVATION;
    private static final int GAIN_ED = FLAG_RESERVATION | FLAG_GAIN;
    private static final int WASH_ED = FLAG_RESERVATION |FLAG_GAIN| FLAG_WASH;
    private static final int DELIVERY_ED = FLAG_RESERVATION |FLAG_GAIN| FLAG_WASH | FLAG_DELIVERY;
    private static final int EVALUATE_ED = FLAG_RESERVATION |FLAG_GAIN| FLAG_WASH | FLAG_EVALUATE
            | FLAG_DELIVERY;

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<String, Integer> ORDER_STATE = new HashMap<>();

    static {
        ORDER_STATE.put("CREATESHOPLIST", RESERVATION_ED);//订单初始化
        ORDER_STATE.put("BOOKED", RESERVATION_ED);//下单完成
        ORDER_STATE.put("PREPAY", RESERVATION_ED);//预支付
        // Timed-out and cancelled orders map to 0, so no header stage lights up.
        ORDER_STATE.put("PAY_TIMEOUT", RESERVATION_ING);//预约超时
        ORDER_STATE.put("PAID", RESERVATION_ED);//预约已支付
        ORDER_STATE.put("CANCEL", RESERVATION_ING);//预约已取消
        ORDER_STATE.put("ACCEPT", RESERVATION_ED);//已接单
        ORDER_STATE.put("DISPATCH", GAIN_ED);//已取件
        ORDER_STATE.put("DISPATCH_COMPLETE", GAIN_ED);//取件完成

        ORDER_STATE.put("BOOKEDWAITPAID", GAIN_ED);//取件完成 待支付

        ORDER_STATE.put("GETINDOOR", WASH_ED);//取件入店
        ORDER_STATE.put("INFAC", WASH_ED);//入清洗工厂

        ORDER_STATE.put("WASHFINISHED", WASH_ED);

        ORDER_STATE.put("SENDINDOOR", WASH_ED);//送件入店
        ORDER_STATE.put("DELIVERY", DELIVERY_ED);//开始配送
        ORDER_STATE.put("COMPLETE", DELIVERY_ED);//订单完成
    }

    private static boolean judgeState(Order order, int state) {
        return order != null
                && ORDER_STATE.containsKey(order.getOrderState())
                && (ORDER_STATE.get(order.getOrderState()) & state) == state;
    }


    /*下单成功*/
    public static boolean showReservation(Order order) {
        return judgeState(order, FLAG_RESERVATION);
    }

    public static boolean accept(Order order) {
        // Unlike the mask checks, these compare the raw state with numeric strings and need a
        // non-null order.
        return "6".equals(order.getOrderState());
    }

    public static boolean dispatch(Order order) {
        return "8".equals(order.getOrderState());
    }

    public static boolean infac(Order order) {
        return "10".equals(order.getOrderState())||"11".equals(order.getOrderState())||"12".equals(order.getOrderState());
    }

    public static boolean complete(Order order) {
        return "13".equals(order.getOrderState())||"14".equals(order.getOrderState());
    }

    public static boolean evaluate(Order order) {
        // Both a null and an empty evaluation give false.
        return order.getEvaluation() != null && !TextUtils.isEmpty(order.getEvaluation());
    }

    public static boolean showScore(Order order) {
        return !TextUtils.isEmpty(order.getScore());
    }

    /*已取件*/
    public static boolean showGain(Order order) {
        return judgeState(order, FLAG_GAIN);
    }

    /*清洗完成*/
    public static boolean showWash(Order order) {
        return judgeState(order, FLAG_WASH);
    }

    /*开始配送*/
    public static boolean showDelivery(Order order) {
        return judgeState(order, FLAG_DELIVERY);
    }

    /*订单已评价*/
    public static boolean showEvaluate(Order order) {
        // No state in the table includes FLAG_EVALUATE, so this is false for every mapped state.
        return judgeState(order, FLAG_EVALUATE);
    }
}
