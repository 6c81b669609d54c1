package com.pridarix.client.business.order.orderList.ui;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;

import com.pridarix.client.bean.order.Order;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Alert action bound to one adapter and one order. Pressing the action calls _lambda$null$47 with
 * that same order.
 */
final  class OrderListFragment$3$$Lambda$8 implements BGAAlertAction.Delegate{
   private final OrderListFragment$3 adapter;
   private final Order order;

    private OrderListFragment$3$$Lambda$8(OrderListFragment$3 adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    private static BGAAlertAction.Delegate get$Lambda(OrderListFragment$3 adapter, Order order) {
        return new OrderListFragment$3$$Lambda$8(adapter, order);
    }

    public static BGAAlertAction.Delegate lambdaFactory$(OrderListFragment$3 adapter, Order order) {
        return new OrderListFragment$3$$Lambda$8(adapter, order);
    }

    @LambdaForm$Hidden
    @Override
    public void onClick() {
        adapter._lambda$null$47(order);
    }
}
