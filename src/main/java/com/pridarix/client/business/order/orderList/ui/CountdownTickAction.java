/*
 * Rx action bound to one view holder: each value it receives goes, with that holder, to
 * OrderListAdapter's static onCountdownTick.
 */
package com.pridarix.client.business.order.orderList.ui;

import com.mainli.adapterlib.recycler.BindingViewHolder;

import rx.functions.Action1;

final class CountdownTickAction implements Action1 {
    private final BindingViewHolder holder;

    private CountdownTickAction(BindingViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 of(BindingViewHolder holder) {
        return new CountdownTickAction(holder);
    }

    @Override
    public void call(Object o) {
        // The action is raw, so any value that is not a Long fails this cast with a
        // ClassCastException.
        OrderListAdapter.onCountdownTick(holder, (Long) o);
    }
}
