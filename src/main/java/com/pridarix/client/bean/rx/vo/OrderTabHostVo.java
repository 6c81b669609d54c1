/*
 * Event naming the main-screen tab to switch to. The constructor maps one of three tab labels to
 * index 0, 1 or 2. MainActivity receives the event over RxBus and moves its pager to that index.
 */
package com.pridarix.client.bean.rx.vo;

public class OrderTabHostVo {
    public static final String TAB_HOST_MAIN = "多洗";
    public static final int TAB_HOST_MAIN_CODE = 0;

    public static final String TAB_HOST_ORDER = "我的订单";
    public static final int TAB_HOST_ORDER_CODE = 1;

    public static final String TAB_HOST_MY = "我的";
    public static final int TAB_HOST_MY_CODE = 2;
    private String targetTab;
    private int targetTabIndex;

    public int getTargetTabIndex() {
        return targetTabIndex;
    }

    public void setTargetTabIndex(int targetTabIndex) {
        this.targetTabIndex = targetTabIndex;
    }

    public void setTargetTab(String targetTab) {
        this.targetTab = targetTab;
    }

    public String getTargetTab() {
        return targetTab;
    }


    public OrderTabHostVo(String tag) {
        this.targetTab = tag;
        // A label that matches no case leaves targetTabIndex at its default of 0, the first tab. A
        // null tag throws NullPointerException from the string switch.
        switch (tag) {
            case TAB_HOST_MAIN:
                targetTabIndex = TAB_HOST_MAIN_CODE;
                break;
            case TAB_HOST_ORDER:
                targetTabIndex = TAB_HOST_ORDER_CODE;
                break;
            case TAB_HOST_MY:
                targetTabIndex = TAB_HOST_MY_CODE;
                break;
        }
    }
}
