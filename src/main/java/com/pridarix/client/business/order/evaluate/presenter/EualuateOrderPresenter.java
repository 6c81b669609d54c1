/*
 * Presenter that sends an order evaluation to the server and tells the view when it succeeds. The
 * constructor stores the view and lifecycle provider and fills a map from two server error codes
 * to messages. init builds the Retrofit service, so it must run before eualuateOrder; until then
 * mOrderApi is null. Each evaluation call serializes the evaluation type list with Gson, applies
 * the error-code transformer, binds the request to the activity lifecycle, and calls
 * evaluateOrderSuccess from onSuccess.
 */
package com.pridarix.client.business.order.evaluate.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.EvaluationType;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.evaluate.model.OrderApi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.google.gson.Gson;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EualuateOrderPresenter implements BasePresenter {
    private Gson mGson = new Gson();

    EvaluateOrderUi mUi;
    private LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private OrderApi mOrderApi;
    /**
     * Server error codes mapped to message text, handed to
     * RequestTransformers.transformerWithErrors for each request.
     */
    private Map<Integer, String> mErrorCodeMap = new HashMap<>(2);

    public EualuateOrderPresenter(EvaluateOrderUi ui, LifecycleProvider<ActivityEvent> iLifecycleProvider) {
        this.mUi = ui;
        mLifecycleProvider = iLifecycleProvider;
        mErrorCodeMap.put(40002, "无效订单");
        mErrorCodeMap.put(40006, "订单已评价，不能重复评价");
    }

    public void init(Bundle savedInstanceState) {
        // Creates the service against this base URL; eualuateOrder called before this would fail
        // on a null mOrderApi.
        mOrderApi = RetrofitClient.createService("https://api.example:8091/mapi/v1/", OrderApi.class);
    }

    @Override
    public void destroy() {

    }

    public void eualuateOrder(Order order,
                              List<EvaluationType> evaluationTypeList,
                              String content) {
        // A null or empty content becomes an empty string, so the request never carries a null
        // field.
        if (content == null || TextUtils.isEmpty(content)) {
            content = "";
        }

        // The order number fills the path, then the Gson JSON of the list and the content are
        // passed as the two form parameters in declared order.
        mOrderApi
                .eualuateOrder(order.getOrderno(), mGson.toJson(evaluationTypeList),
                        content)
                .compose(RequestTransformers.<RootResponse<Object>>transformerWithErrors
                        (mErrorCodeMap))
                .compose(mLifecycleProvider.<RootResponse<Object>>bindToLifecycle())
                .subscribe(new ResponseSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        mUi.evaluateOrderSuccess();
                    }
                });
    }
}
