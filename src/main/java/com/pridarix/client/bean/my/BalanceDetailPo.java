package com.pridarix.client.bean.my;

import java.util.List;

/**
 * @description 余额的实体bean
 */
public class BalanceDetailPo implements Comparable {
    private String month;
    private List<BalanceVo> list;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<BalanceVo> getList() {
        return list;
    }

    public void setList(List<BalanceVo> list) {
        this.list = list;
    }

    @Override
    public int compareTo(Object another) {
        // This compares the other month against this one, so sorting puts larger month strings
        // first. A null month sorts last.
        String month = ((BalanceDetailPo) another).getMonth();
        // 按月份倒序排列
        return getMonth() == null ? (month == null ? 0 : 1) : month == null ? -1 : month.compareTo(getMonth());
    }
}
