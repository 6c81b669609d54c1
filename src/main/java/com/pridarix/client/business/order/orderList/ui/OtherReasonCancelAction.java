package com.pridarix.client.business.order.orderList.ui;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;

import com.pridarix.client.bean.order.Order;

/**
 * Alert action bound to one adapter and one order. Pressing the action calls
 * cancelForOtherReason with that same order.
 */
final class OtherReasonCancelAction implements BGAAlertAction.Delegate {
    private final OrderListAdapter adapter;
    private final Order order;

    private OtherReasonCancelAction(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static BGAAlertAction.Delegate of(OrderListAdapter adapter, Order order) {
        return new OtherReasonCancelAction(adapter, order);
    }

    @Override
    public void onClick() {
        adapter.cancelForOtherReason(order);
    }
}
