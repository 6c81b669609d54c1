package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

/**
 * Click listener bound to one adapter. Every click goes to onAfterSalesRowClick with the
 * clicked view.
 */
final class AfterSalesRowClickListener implements View.OnClickListener {
    private final OrderListAdapter adapter;

    private AfterSalesRowClickListener(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener of(OrderListAdapter adapter) {
        return new AfterSalesRowClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.onAfterSalesRowClick(v);
    }
}
