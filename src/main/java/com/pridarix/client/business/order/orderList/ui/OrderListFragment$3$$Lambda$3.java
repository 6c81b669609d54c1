package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

/**
 * Click listener bound to one adapter. Every click goes to _lambda$onBindObject2View$51 with the
 * clicked view.
 */
final  class OrderListFragment$3$$Lambda$3 implements View.OnClickListener{
   private final OrderListAdapter adapter;

    private OrderListFragment$3$$Lambda$3(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    private static View.OnClickListener get$Lambda(OrderListAdapter adapter) {
        return new OrderListFragment$3$$Lambda$3(adapter);
    }

    public static View.OnClickListener lambdaFactory$(OrderListAdapter adapter) {
        return new OrderListFragment$3$$Lambda$3(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter._lambda$onBindObject2View$51(v);
    }
}
