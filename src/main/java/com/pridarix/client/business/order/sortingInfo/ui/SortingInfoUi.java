/*
 * Contract the sorting-info presenter uses to read the order being shown and to deliver its loaded
 * sorting records.
 */
package com.pridarix.client.business.order.sortingInfo.ui;

import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.OrderSortingPo;

import java.util.List;

public interface SortingInfoUi {

    Order getIntentOrder();

    void onSortingInfoLoad(List<OrderSortingPo> sortingInfos);
}
