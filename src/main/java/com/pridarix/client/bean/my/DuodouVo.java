package com.pridarix.client.bean.my;

/**
 * One duodou ledger entry: flag 0 earned, else spent; number of points; source is the action
 * (DisplayUtils.actionName).
 */
public class DuodouVo {
    private int flag;
    private int number;
    private String month;
    private int source;

    public int getFlag() {
        return flag;
    }

    public int getNumber() {
        return number;
    }

    public String getMonth() {
        return month;
    }

    public int getSource() {
        return source;
    }
}
