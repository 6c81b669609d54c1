/*
 * Drives the order-list screen: it builds the Retrofit OrderApi, sends list and reminder requests,
 * and reports results back through OrderListUi. init must run before the load or reminder methods,
 * since they dereference the API it creates. Every subscription is bound through the RxLifecycle
 * provider, so it is dropped when the fragment reaches the matching lifecycle end event. It also
 * listens on RxBus for login-button events and forwards them to the UI.
 */
package com.pridarix.client.business.order.orderList.presenter;

import android.os.Bundle;
import android.widget.Toast;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.LoginBtnEvent;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.saled.OrderWrapper;
import com.pridarix.client.business.order.orderList.model.OrderApi;
import com.pridarix.client.business.order.orderList.ui.OrderListUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.dialog.CustomToast;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description : Order
 */

public class OrderListPresenter implements BasePresenter {

    /**
     * RxLifeCycle
     */
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    /**
     * Null until init runs, so any request method called before init throws.
     */
    private OrderApi mOrderApi;

    /**
     * Holds only code 40006 with its message and is handed to
     * RequestTransformers.transformerWithErrors for reminder requests.
     */
    private Map<Integer, String> mErrorCodeMap;

    OrderListUi mOrderListUi;

    public OrderListPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, OrderListUi orderListUi) {
        mErrorCodeMap = new HashMap<>(2);
        this.mOrderListUi = orderListUi;
        this.mLifecycleProvider = lifecycleProvider;
        mErrorCodeMap.put(40006, "您已催单，15分钟后再试");
    }

    /**
     * Each LoginBtnEvent posted on RxBus makes the UI rebuild its login button for as long as the
     * lifecycle binding lasts.
     */
    public void regLoginEvent() {
        RxBus.getInstance().observe(LoginBtnEvent.class).compose(mLifecycleProvider.bindToLifecycle()).subscribe(loginBtnEvent -> mOrderListUi.initLoginBtn());
    }

    /***
     * 初始化
     * @param savedInstanceState
     */
    public void init(Bundle savedInstanceState) {
        mOrderApi = RetrofitClient.createService("https://api.example:8091/mapi/", OrderApi.class);
    }

    /**
     * 获取数据 并做处理
     */
    public void obatinDataRefresh() {
        // Waits 1000 ms before the request. On success it only hands over the list, and stops the
        // refresh indicator only on failure.
        mOrderApi
                .getOrderList().delay(1000L,
                TimeUnit.MILLISECONDS).compose(RequestTransformers.defaultTransformer())
                .compose(mLifecycleProvider.bindToLifecycle()).subscribe(new Action1<RootResponse<List<OrderWrapper>>>() {
                    @Override
                    public void call(RootResponse<List<OrderWrapper>> response) {
                        mOrderListUi.onOrderListLoad(response.getResult());
                    }
                }, throwable -> {
                    mOrderListUi.onStopRefresh();
                });
    }

    /**
     * Unlike the refresh load, this has no delay, and both outcomes stop the progress display so a
     * failed load does not leave it spinning.
     */
    public void obatinData() {
        mOrderApi.getOrderList().compose(RequestTransformers.defaultTransformer())
                .compose(mLifecycleProvider.bindToLifecycle()).subscribe(new Action1<RootResponse<List<OrderWrapper>>>() {
                    @Override
                    public void call(RootResponse<List<OrderWrapper>> response) {
                        mOrderListUi.onOrderListLoad(response.getResult());
                        mOrderListUi.onStopProgress();
                    }
                }, throwable -> {
                    mOrderListUi.onStopRefresh();
                    mOrderListUi.onStopProgress();
                });
    }

    @Override
    public void destroy() {
    }

    /**
     * Sends the order number as the path id. Success always shows a fixed toast, and failure shows
     * whatever message the throwable carries, which depends on how transformerWithErrors handles
     * codes listed in the error map.
     */
    public void urgeOrder(Order order) {
        mOrderApi.urgeOrder(order.getOrderno()).compose(RequestTransformers.transformerWithErrors(mErrorCodeMap)).compose(mLifecycleProvider.bindToLifecycle())
                .subscribe(response -> {
                    CustomToast.makeToast(EsApplication.getAppContext(), "催单成功", Toast.LENGTH_SHORT).show();
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CustomToast.makeToast(EsApplication.getAppContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
