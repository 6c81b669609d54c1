/*
 * Mutable holder for two flags, goods-detail and pay-pager, which the only constructor sets
 * together. Getters and setters read and change them afterwards, and toString prints both.
 */
package com.pridarix.client.bean.pay;

public class OrderPayFinish {
    /**
     * The false default is always overwritten, because the single constructor takes both values.
     */
    private boolean goodsDetail = false;
    //支付界面
    private boolean payPager = false;

    public boolean isPayPager() {
        return payPager;
    }

    public void setPayPager(boolean payPager) {
        this.payPager = payPager;
    }

    public boolean isGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(boolean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public OrderPayFinish(boolean goodsDetail, boolean payPager) {
        this.goodsDetail = goodsDetail;
        this.payPager = payPager;
    }

    @Override
    public String toString() {
        return "OrderPayFinish{" +
                "goodsDetail=" + goodsDetail +
                ", payPager=" + payPager +
                '}';
    }
}
