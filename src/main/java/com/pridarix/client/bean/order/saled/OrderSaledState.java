/*
 * Maps after-sale order status codes to Chinese labels, with static lookups by code. Negative
 * codes mark end states such as cancelled, finished, compensated or rejected. Codes from 0 to 53
 * trace the flow through acceptance, pickup, processing, delivery and a second pickup, and 999 is
 * an "all" filter value. Several codes share one label, for example -10, -11, 40 and 53 all show
 * "已完成", so a label cannot be turned back into a code.
 */
package com.pridarix.client.bean.order.saled;

import android.util.SparseArray;

/**
 * 售后订单状态枚举类
 */

public enum OrderSaledState {

    /**
     * 全部
     */
    ALL(999, "全部"),
    /**
     * 订单取消
     */
    ORDER_CANCEL(-20, "订单取消"),
    /**
     * 完成，客服回访满意
     */
    ORDER_FINISH_0(-1, "客服回访满意"),
    /**
     * 已完成
     */
    ORDER_FINISH_1(-10, "已完成"),

    /**
     * 完成，客服回访不满意
     */
    ORDER_FINISH_2(-11, "已完成"),
    /**
     * 已赔付
     */
    ORDER_FINISH_3(-12, "已赔付"),

    /**
     * Terminal rejection by a supervisor. It has its own code, -13, separate from NO_ACCEPT (13),
     * which is rejection at the acceptance step.
     */
    ORDER_NOT(-13, "主管审核未通过"),

    /**
     * 申请成功
     */
    ORDER_CREATE(0, "申请成功"),
    /**
     * 确认受理
     */
    CONFIRM_ACCEPT(10, "确认受理"),
    /**
     * 系统已分配售后人员
     */
    SYSTEM_ALLOCATES(11, "已分配售后人员"),
    /**
     * 已直接解决
     */
    DIRECTLY_ADDRESS(12, "已解决"),
    /**
     * 售后受理审核未通过
     */
    NO_ACCEPT(13, "审核未通过"),
    /**
     * 取件完成
     */
    CONFIRM_RECERIVER_1(20, "取件完成"),

    /**
     * 物流公司取件
     */
    RECEIVER_LOGISTICS_1(21, "取件中"),

    /**
     * 自行取件
     */
    RECEIVER_MY_1(22, "取件中"),
    /**
     * 处理完成
     */
    CONFIRM_DISPOSE_1(30, "处理完成"),

    /**
     * 工厂处理
     */
    DISPOSE_FACTORY_1(31, "处理中"),

    /**
     * 自行处理
     */
    DISPOSE_MY_1(32, "处理中"),

    /**
     * 已完成
     */
    CONFIRM_SEND_1(40, "已完成"),

    /**
     * 物流公司送件
     */
    SEND_LOGISTICS_1(41, "送件中"),

    /**
     * 自行送件
     */
    SEND_MY_1(42, "送件中"),

    /**
     * 二次取件完成
     */
    CONFIRM_RECERIVER_2(50, "二次取件完成"),

    /**
     * 二次物流公司取件
     */
    RECEIVER_LOGISTICS_2(51, "二次取件中"),

    /**
     * 二次自行取件
     */
    RECEIVER_MY_2(52, "二次取件中"),

    /**
     * 取件完成,客户不满意
     */
    RECEIVER_NOT_SATISFIED(53, "已完成");


    private String info;
    private int code;

    OrderSaledState(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    /**
     * Mutating a constant affects every user of the enum, and a getMap result that already exists
     * is not rebuilt.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Codes are unique, so at most one constant matches. An unlisted code such as 60 returns null.
     */
    public static OrderSaledState obtainState(int code) {
        OrderSaledState[] states = OrderSaledState.values();

        for (OrderSaledState state : states) {
            if (state.getCode() == code) {
                return state;
            }
        }
        return null;
    }

    private static SparseArray<String> stringSparseArray;

    /**
     * Keys are appended in declaration order (999, -20, -1, -10, ...), which is not ascending.
     * SparseArray.append falls back to an ordinary sorted insert when a key is not larger than the
     * last, so lookups stay correct.
     */
    public static SparseArray<String> getMap() {
        if (stringSparseArray == null || stringSparseArray.size() < 0) {
            stringSparseArray = new SparseArray<String>(OrderSaledState.values().length);
            for (OrderSaledState state : OrderSaledState.values()) {
                stringSparseArray.append(state.getCode(), state.getInfo());
            }
        }

        return stringSparseArray;
    }

    /**
     * A null status or an unlisted code returns "未知". For example, 21 and 22 both return "取件中".
     */
    public static String obtainStateInfo(Integer status) {
        if (status != null) {
            for (OrderSaledState state : OrderSaledState.values()) {
                if (state.getCode() == status) {
                    return state.getInfo();
                }
            }
        }
        return "未知";
    }


    /**
     * 状态为53、-10、-11时返回"已完成"，否则返回空串
     */
    public static String obtainStateInfo1(Integer status) {
        // 40 and -1 are not in this set. So for 40 this returns "", while obtainStateInfo returns
        // "已完成", and -12 (已赔付) also returns "".
        return status != null && (status == 53 || status == -10 || status == -11) ? "已完成" : "";
    }

    /**
     * 999 counts as a valid code here because ALL is a constant.
     */
    public static boolean isStateHave(int statusCode) {
        return OrderSaledState.obtainState(statusCode) != null;
    }

    @Override
    public String toString() {
        return getInfo();
    }
}
