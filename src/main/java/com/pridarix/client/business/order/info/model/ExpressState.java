/*
 * Enumerates express tracking stages, each pairing a numeric state code with a Chinese label; the
 * codes do not follow declaration order. valueOf(int) maps a server code back to its constant by a
 * linear search over all values.
 */
package com.pridarix.client.business.order.info.model;

public enum ExpressState {
    BEGIN(1, "下单成功"),
    NEEDASSET(2, "待分配"),
    ACCEPT(3, "待取件"),
    SPLIT(19,"取件拆单录入"),
    FETCH_FINISH(12, "取件完成"),
    IN_PUT_DOOR(14, "取件入店"),
    OUT_PUT_DOOR(15, "取件出店"),
    IN_PUT_FAC(8, "订单进入清洗工厂"),
    SORTED(10, "分拣完成"),
    START_CLEAR(11, "开始清洗"),
    OUT_PUT_FAC(9, "订单出清洗工厂"),
    IN_SEND_DOOR(17, "送件入店"),
    OUT_SEND_DOOR(18, "送件出店"),
    DELIVER_FINISH(13, "送件完成"),
    ;

    private Integer state;  //状态
    private String info;    //信息

    ExpressState(int state, String info) {
        this.state = state;
        this.info = info;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Setters change the shared constant itself, which every user of the enum and every later
     * valueOf lookup will see.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * 获取Stats枚举
     *
     * @param state 数字状态
     * @return 枚举
     */
    public static ExpressState valueOf(int state) {
        for (ExpressState value : ExpressState.values()) {
            // getState returns an Integer compared with an int, so it unboxes and compares by
            // value.
            if (value.getState() == state) {
                return value;
            }
        }

        // Codes with no constant, such as 4 or 5, throw instead of returning null.
        throw new IllegalArgumentException("Bad state code = " + state);
    }

    public static boolean isUpdata(ExpressState state) {
        return false;
    }
}
