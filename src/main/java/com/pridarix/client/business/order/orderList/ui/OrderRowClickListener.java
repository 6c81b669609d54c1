package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

/**
 * Click listener bound to one adapter. Every click goes to that adapter's onOrderRowClick with the
 * clicked view.
 */
final class OrderRowClickListener implements View.OnClickListener {
    private final OrderListAdapter adapter;

    private OrderRowClickListener(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener of(OrderListAdapter adapter) {
        return new OrderRowClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onOrderRowClick(v);
    }
}
