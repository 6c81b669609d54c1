package com.pridarix.client.business.order.orderList.ui;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;

import com.pridarix.client.bean.order.Order;

/**
 * Alert action bound to one adapter and one order. Pressing the action calls cancelForBadTime with
 * that same order.
 */
final class BadTimeCancelAction implements BGAAlertAction.Delegate {
    private final OrderListAdapter adapter;
    private final Order order;

    private BadTimeCancelAction(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public static BGAAlertAction.Delegate of(OrderListAdapter adapter, Order order) {
        return new BadTimeCancelAction(adapter, order);
    }

    @Override
    public void onClick() {
        adapter.cancelForBadTime(order);
    }
}
