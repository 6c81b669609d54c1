package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

/**
 * Click listener bound to one adapter. Every click goes to that adapter's _lambda$$49 with the
 * clicked view.
 */
final  class OrderListFragment$3$$Lambda$1 implements View.OnClickListener{
   private final OrderListAdapter adapter;

    private OrderListFragment$3$$Lambda$1(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    private static View.OnClickListener get$Lambda(OrderListAdapter adapter) {
        return new OrderListFragment$3$$Lambda$1(adapter);
    }

    public static View.OnClickListener lambdaFactory$(OrderListAdapter adapter) {
        return new OrderListFragment$3$$Lambda$1(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter._lambda$$49(v);
    }
}
