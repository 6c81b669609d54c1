/*
 * Event object carrying one flag that marks whether the price list is meant, with TYPE_PRICE_LIST
 * as a string key.
 */
package com.pridarix.client.bean.shoppingcar;

public class RxVoGoodsType {

    public static final String TYPE_PRICE_LIST = "TYPE_PRICE_LIST";
    private boolean isPriceList = false;


    public boolean isPriceList() {
        return isPriceList;
    }

    public void setPriceList(boolean priceList) {
        isPriceList = priceList;
    }

    public RxVoGoodsType(boolean isPriceList) {
        this.isPriceList = isPriceList;
    }

}
