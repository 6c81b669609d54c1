/*
 * Loads the after-sale record for the order a screen was opened with and hands it to onSystemLog.
 * The OrderApi is built in the constructor, init issues a single saledorder request, and
 * bindToLifecycle stops delivery once the provider's lifecycle ends.
 */
package com.pridarix.client.business.order.info.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.saled.OrderSaled;
import com.pridarix.client.business.order.info.model.OrderApi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.trello.rxlifecycle.LifecycleProvider;

public class OrderSaledPresenter implements BasePresenter {
    OrderSaledUi mOrderSaledUi;

    private LifecycleProvider<?> mLifecycleProvider;
    private OrderApi mOrderApi;

    public OrderSaledPresenter(LifecycleProvider lifecycleProvider, OrderSaledUi orderSaledUi) {
        this.mLifecycleProvider = lifecycleProvider;
        this.mOrderSaledUi = orderSaledUi;

        mOrderApi = RetrofitClient.createService("https://mapi.example:8091/mapi/v1/", OrderApi.class);
    }

    /**
     * When the after-sale number is null or empty, no request is made, so onSystemLog is never
     * called for that screen.
     */
    public void init(Bundle bundle) {
        if(!TextUtils.isEmpty(mOrderSaledUi.getIntentOrder().getSaledno()))
            mOrderApi.
                    saledorder(mOrderSaledUi.getIntentOrder().getSaledno())
                    .compose(RequestTransformers.<RootResponse<OrderSaled>>defaultTransformer())
                    .compose(mLifecycleProvider.<RootResponse<OrderSaled>>bindToLifecycle())
                    .subscribe(new ResponseSubscriber<OrderSaled>() {
                        @Override
                        public void onSuccess(OrderSaled t) {
                            mOrderSaledUi.onSystemLog(t);
                        }

                        // Only delegates to ResponseSubscriber's handling; the view gets no
                        // callback on failure.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });


    }

    @Override
    public void destroy() {

    }

}
