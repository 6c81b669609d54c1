package com.pridarix.client.bean.my;

import java.util.List;

/**
 * One month of the duodou (points) ledger (mine/duodou/detail).
 */
public class DuodouPo {
    private String month;
    private List<DuodouVo> list;

    public String getMonth() {
        return month;
    }

    public List<DuodouVo> getList() {
        return list;
    }
}
