package com.pridarix.client.business.order.orderList.ui;

import android.util.Log;

import rx.functions.Action0;

/**
 * Action0 tied to one adapter. Calling it only writes an info log line with an empty tag.
 */
class OrderListFragment$3$1 implements Action0  {
    final OrderListAdapter adapter;

    OrderListFragment$3$1(OrderListAdapter orderListFragment$3) {
        adapter = orderListFragment$3;

    }

    @Override
    public void call() {
        Log.i("", "connectionWifi: ");

    }
}
