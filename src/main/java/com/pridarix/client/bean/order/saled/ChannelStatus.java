/*
 * Lists the channels an order can come from, each with an int code and a Chinese display label.
 * Static helpers turn a code into a constant, a label, an existence check or a cached
 * code-to-label SparseArray. Unknown codes give null from obtainState and "未知" from
 * obtainStateInfo.
 */
package com.pridarix.client.bean.order.saled;

import android.util.SparseArray;

/**
 * 渠道枚举类
 */

public enum ChannelStatus {


    /**
     * 客户下单
     */
    CLIENT_ORDER(0, "客户下单"),
    /**
     * 客服系统
     */
    SYSTEM_SERVICE(1, "客服系统"),

    /**
     * 门店系统
     */
    STORE_SYSTEM(2, "门店系统"),
    /**
     * 物流系统
     */
    LOGISTICS_SYSTEM(3, "物流系统"),
    /**
     * 售后系统
     */
    AFTER_SYSTEM(4, "售后系统");


    private String info;
    private int code;

    ChannelStatus(int code, String info) {
        this.code = code;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    /**
     * This changes a shared enum constant for the whole process, and a map that getMap has already
     * built keeps the old label.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Linear scan over the five constants, returning the first one whose code matches. For
     * example, 3 gives LOGISTICS_SYSTEM and 7 gives null, so callers must check for null.
     */
    public static ChannelStatus obtainState(int code) {
        ChannelStatus[] states = ChannelStatus.values();

        for (ChannelStatus state : states) {
            if (state.getCode() == code) {
                return state;
            }
        }
        return null;
    }

    /**
     * Built on the first getMap call, then reused by every later call.
     */
    private static SparseArray<String> stringSparseArray;

    public static SparseArray<String> getMap() {
        // The codes run 0 to 4 in declaration order, so each append adds a key larger than the
        // last one.
        if (stringSparseArray == null || stringSparseArray.size() < 0) {
            stringSparseArray = new SparseArray<String>(ChannelStatus.values().length);
            for (ChannelStatus state : ChannelStatus.values()) {
                stringSparseArray.append(state.getCode(), state.getInfo());
            }
        }

        return stringSparseArray;
    }

    /**
     * The Integer is unboxed for each comparison. A null status, or a code such as 9 that no
     * constant has, returns "未知".
     */
    public static String obtainStateInfo(Integer status) {
        if (status != null) {
            for (ChannelStatus state : ChannelStatus.values()) {
                if (state.getCode() == status) {
                    return state.getInfo();
                }
            }
        }
        return "未知";
    }

    public static boolean isStateHave(int statusCode) {
        return ChannelStatus.obtainState(statusCode) != null;
    }

    /**
     * Returns the label rather than the constant name, so an adapter or spinner that shows the
     * enum directly displays the Chinese text.
     */
    @Override
    public String toString() {
        return getInfo();
    }
}
