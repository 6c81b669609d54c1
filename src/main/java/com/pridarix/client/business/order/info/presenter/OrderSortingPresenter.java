/*
 * Fetches the sorting list for one order id and passes it to orderSorting. Unlike the other
 * presenters, it builds OrderApi in init and binds the request through the view's
 * bindToLifecycleRxJava.
 */
package com.pridarix.client.business.order.info.presenter;

import android.content.Context;
import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.order.OrderSortingPo;
import com.pridarix.client.business.order.info.model.OrderApi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.List;

public class OrderSortingPresenter implements BasePresenter {
    OrderSortingUi orderSortingUi;
    private OrderApi mOrderApi;
    private Context context;
    private String orderId;

    public OrderSortingPresenter(Context context, OrderSortingUi orderSortingUi, String orderId) {
        this.orderSortingUi = orderSortingUi;
        this.context = context;
        this.orderId = orderId;
    }

    /**
     * init must run before loadSorting, because mOrderApi stays null until this line runs. bundle
     * is not read.
     */
    public void init(Bundle bundle) {
        mOrderApi = RetrofitClient.createService("https://mapi.example:8091/mapi/v1/", OrderApi.class);
        loadSorting();
    }

    /**
     * Each call issues a fresh request for the orderId fixed at construction, so calling it again
     * reloads the list.
     */
    public void loadSorting() {
        mOrderApi
                .getOrderSorting(orderId)
                .compose(RequestTransformers.defaultTransformer())
                .compose(orderSortingUi.bindToLifecycleRxJava())
                .subscribe(new ResponseSubscriber<List<OrderSortingPo>>() {
                    @Override
                    public void onSuccess(List<OrderSortingPo> response) {
                        orderSortingUi.orderSorting(response);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
