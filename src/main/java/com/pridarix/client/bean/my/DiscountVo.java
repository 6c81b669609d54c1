/*
 * Groups discount entries by state into three lists: expired, unused and used. Each getter returns
 * the same list reference its setter stored, and a list may be null.
 */
package com.pridarix.client.bean.my;

import java.util.List;

public class DiscountVo {
    /**
     * 过期使用
     */
    private List<DiscountPo> expired;
    /**
     * 未使用
     */
    private List<DiscountPo> unUsed;
    /**
     * 已使用
     */
    private List<DiscountPo> used;

    public List<DiscountPo> getExpired() {
        return expired;
    }

    public void setExpired(List<DiscountPo> expired) {
        this.expired = expired;
    }

    public List<DiscountPo> getUnUsed() {
        return unUsed;
    }

    public void setUnUsed(List<DiscountPo> unUsed) {
        this.unUsed = unUsed;
    }

    public List<DiscountPo> getUsed() {
        return used;
    }

    public void setUsed(List<DiscountPo> used) {
        this.used = used;
    }
}
