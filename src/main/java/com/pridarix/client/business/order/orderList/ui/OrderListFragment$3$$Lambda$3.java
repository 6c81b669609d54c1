package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener bound to one adapter. Every click goes to _lambda$onBindObject2View$51 with the
 * clicked view.
 */
final  class OrderListFragment$3$$Lambda$3 implements View.OnClickListener{
   private final OrderListFragment$3 adapter;

    private OrderListFragment$3$$Lambda$3(OrderListFragment$3 adapter) {
        this.adapter = adapter;
    }

    private static View.OnClickListener get$Lambda(OrderListFragment$3 adapter) {
        return new OrderListFragment$3$$Lambda$3(adapter);
    }

    public static View.OnClickListener lambdaFactory$(OrderListFragment$3 adapter) {
        return new OrderListFragment$3$$Lambda$3(adapter);
    }

    @LambdaForm$Hidden
    @Override
    public void onClick(View v) {
        adapter._lambda$onBindObject2View$51(v);
    }
}
