package com.pridarix.client.business.order.orderList.ui;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;

import com.pridarix.client.bean.order.Order;

/**
 * Alert action bound to one adapter and one order. Pressing the action calls _lambda$null$46 with
 * that same order.
 */
final  class OrderListFragment$3$$Lambda$7 implements BGAAlertAction.Delegate{
   private final OrderListAdapter adapter;
   private final Order order;

    private OrderListFragment$3$$Lambda$7(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    private static BGAAlertAction.Delegate get$Lambda(OrderListAdapter adapter, Order order) {
        return new OrderListFragment$3$$Lambda$7(adapter, order);
    }

    public static BGAAlertAction.Delegate lambdaFactory$(OrderListAdapter adapter, Order order) {
        return new OrderListFragment$3$$Lambda$7(adapter, order);
    }

    @Override
    public void onClick() {
        adapter._lambda$null$46(order);
    }
}
