/*
 * Callbacks the presenter uses to push the login button, loaded orders and loading-state changes
 * onto the screen.
 */
package com.pridarix.client.business.order.orderList.ui;

import com.pridarix.client.bean.order.saled.OrderWrapper;

import java.util.List;

/**
 * Description : orderList
 */
public interface OrderListUi {
    void initLoginBtn();

    void onOrderListLoad(List<OrderWrapper> orderWrappers);

    /**
     * Progress and refresh indicators are stopped separately, since the initial load and the
     * pull-to-refresh load stop different ones.
     */
    void onStopProgress();
    void onStopRefresh();
}
