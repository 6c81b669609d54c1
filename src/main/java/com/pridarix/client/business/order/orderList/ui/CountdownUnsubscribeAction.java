/*
 * An RxJava Action0 that keeps the order list adapter it was built with; when invoked, it only
 * writes an info log entry.
 */
package com.pridarix.client.business.order.orderList.ui;

import android.util.Log;

import rx.functions.Action0;

class CountdownUnsubscribeAction implements Action0 {
    final OrderListAdapter adapter;

    CountdownUnsubscribeAction(OrderListAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void call() {
        Log.i("", "connectionWifi: ");

    }
}
