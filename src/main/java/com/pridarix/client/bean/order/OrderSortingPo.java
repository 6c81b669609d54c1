package com.pridarix.client.bean.order;

import java.util.List;

/**
 * The sorting record of one wash type of an order (order/sorting/{orderId}): the bag or card
 * code, the itemcode ("1".."4") and the garments sorted under it.
 */
public class OrderSortingPo {
    private String code;
    private String itemCode;
    private List<SortingPo> sortingInfoList;

    public String getCode() {
        return code;
    }

    public String getItemCode() {
        return itemCode;
    }

    public List<SortingPo> getSortingInfoList() {
        return sortingInfoList;
    }
}
