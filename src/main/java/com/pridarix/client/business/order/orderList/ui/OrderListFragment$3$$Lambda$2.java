package com.pridarix.client.business.order.orderList.ui;

import com.mainli.adapterlib.recycler.BindingViewHolder;

import rx.functions.Action1;

/**
 * Action1 bound to one row holder. Each emitted value is cast to Long and passed to the static
 * handler with that holder.
 */
final  class OrderListFragment$3$$Lambda$2 implements Action1 {
   private final BindingViewHolder holder;

    private OrderListFragment$3$$Lambda$2(BindingViewHolder holder) {
        this.holder = holder;
    }

    private static Action1 get$Lambda(BindingViewHolder holder) {
        return new OrderListFragment$3$$Lambda$2(holder);
    }

    public static Action1 lambdaFactory$(BindingViewHolder holder) {
        return new OrderListFragment$3$$Lambda$2(holder);
    }

    @Override
    public void call(Object o) {
        // A value that is not a Long throws ClassCastException here.
        OrderListAdapter._lambda$onBindObject2View$50(holder, (Long) o);
    }
}
