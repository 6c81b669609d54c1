/*
 * Loads one order's details for an order-detail screen and sends the user's urge and cancel
 * actions for it. init starts up to three separate requests, for express tracking, the delivery
 * address and the order itself, all keyed by the order the view was opened with. Every request
 * goes through one Retrofit OrderApi, a RequestTransformers transformer and the provider's
 * bindToLifecycle, so results stop arriving once that lifecycle ends. Results return through
 * OrderInfoUi callbacks.
 */
package com.pridarix.client.business.order.info.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.order.info.model.OrderApi;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoPresenter implements BasePresenter {
    OrderInfoUi mOrderInfoUi;

    /**
     * Holds server error codes mapped to user-facing messages. Only urgeOrder hands it to
     * transformerWithErrors, so the other requests never consult it.
     */
    private Map<Integer, String> mErrorCodeMap = new HashMap<>(2);
    private LifecycleProvider<?> mLifecycleProvider;
    private OrderApi mOrderApi;

    public OrderInfoPresenter(LifecycleProvider lifecycleProvider, OrderInfoUi orderInfoUi) {
        this.mLifecycleProvider = lifecycleProvider;
        this.mOrderInfoUi = orderInfoUi;

        // 40006: order was already urged recently
        mErrorCodeMap.put(40006, "您已催单，15分钟后再试");

        // The service is built once per presenter, so every request below shares this OrderApi
        // instance.
        mOrderApi = RetrofitClient.createService("https://mapi.example:8091/mapi/v1/",
                OrderApi.class);
    }

    /**
     * bundle is not read. The order comes from getIntentOrder, which is called at every step, so
     * it must be available before init runs.
     */
    public void init(Bundle bundle) {
        // Tracking is requested only when the order number is neither null nor empty; otherwise
        // this step is skipped and onExpressInfoLoaded is not called.
        if(!TextUtils.isEmpty(mOrderInfoUi.getIntentOrder().getOrderno()))
            mOrderApi.
                    getExpressInfo(mOrderInfoUi.getIntentOrder().getOrderno())
                    .compose(RequestTransformers.<RootResponse<List<ExpressInfo>>>defaultTransformer())
                    .compose(mLifecycleProvider.<RootResponse<List<ExpressInfo>>>bindToLifecycle())
                    .subscribe(new ResponseSubscriber<List<ExpressInfo>>() {
                        @Override
                        public void onSuccess(List<ExpressInfo> expressInfo) {
                            mOrderInfoUi.onExpressInfoLoaded(expressInfo);
                        }
                    });

        // The same guard applies to the address id: with no id there is no address request and no
        // onAddressInfoLoad.
        if (!TextUtils.isEmpty(mOrderInfoUi.getIntentOrder().getAddressid()))
            //异步获取地址详情
            mOrderApi.
                    getAddressInfo(mOrderInfoUi.getIntentOrder().getAddressid())
                    .compose(RequestTransformers.<RootResponse<TheCommonlyUsedAddressPo>>defaultTransformer())
                    .compose(mLifecycleProvider.<RootResponse<TheCommonlyUsedAddressPo>>bindToLifecycle())
                    .subscribe(new ResponseSubscriber<TheCommonlyUsedAddressPo>() {
                        @Override
                        public void onSuccess(TheCommonlyUsedAddressPo address) {
                            mOrderInfoUi.onAddressInfoLoad(address);
                        }
                    });

        // This step has no emptiness guard, so the order-detail request is sent even when the
        // tracking step was skipped.
        refreshOrderInfo(mOrderInfoUi.getIntentOrder());
    }

    /**
     * Can be called again to reload. It uses plain lambdas instead of ResponseSubscriber, takes
     * getResult() from the RootResponse and passes that to onOrderInfoLoad.
     */
    public void refreshOrderInfo(Order order) {
        mOrderApi
                .getOrderInfo(order.getOrderno())
                .compose(RequestTransformers.<RootResponse<Order>>defaultTransformer())
                .compose(mLifecycleProvider.<RootResponse<Order>>bindToLifecycle())
                .subscribe(orderRootResponse -> {
                    Order responseOrder = orderRootResponse.getResult();
                    mOrderInfoUi.onOrderInfoLoad(responseOrder);
                }, throwable -> {
                    // the transformer has logged the failure; the screen keeps the order it was opened with
                });
    }

    /**
     * The error map goes to transformerWithErrors. On success a fixed toast is shown. On failure
     * the throwable's message is toasted through the application context, so the toast does not
     * depend on the screen still existing.
     */
    public void urgeOrder(Order order) {
        mOrderApi
                .urgeOrder(order.getOrderno())
                .compose(RequestTransformers.<RootResponse>transformerWithErrors(mErrorCodeMap))
                .compose(mLifecycleProvider.<RootResponse>bindToLifecycle())
                .subscribe(objectRootResponse -> CustomToast.showText("催单成功"),
                        (throwable) -> CustomToast.makeToast(EsApplication.getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /**
     * Sends the order number with the reason. Only onSuccess is overridden, so failures get
     * ResponseSubscriber's default onError and the view hears nothing.
     */
    public void cancelOrder(Order order, String reason) {
        mOrderApi
                .cancelOrder(order.getOrderno(),
                        reason)
                .compose(RequestTransformers.defaultTransformer())
                .compose(mLifecycleProvider.bindToLifecycle())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        mOrderInfoUi.onCancelOrderSuccess();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
