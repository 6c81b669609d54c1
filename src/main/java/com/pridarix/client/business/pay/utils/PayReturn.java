/*
 * Asks the server to refresh the balance tied to an order with a PUT request and does not wait on
 * the outcome. Success is ignored, and only a failure shows a short toast.
 */
package com.pridarix.client.business.pay.utils;

import android.widget.Toast;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.RetrofitClient;
import com.trello.rxlifecycle.LifecycleTransformer;

import retrofit2.http.PUT;
import retrofit2.http.Query;

import com.pridarix.client.bean.RootResponse;

import rx.Observable;

public class PayReturn {

    /**
     * 通知服务端刷新订单对应的余额信息,仅在失败时提示
     */
    public static void returnInfo(String orderno, LifecycleTransformer lifecycle) {
        // A new Retrofit service is built on every call. The caller's lifecycle transformer is
        // applied before the default request transformer, so the request is bound to the caller's
        // lifecycle.
        RetrofitClient.createService("https://mapi.laundry-app.example:8091/mapi/v1/",PayReturnHttp.class)
                .returnPay(orderno)
                .compose(lifecycle)
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(result -> {
                    // 成功时无需处理
                }, throwable -> CustomToast.makeToast(EsApplication.getAppContext(), "退款信息错误", Toast.LENGTH_SHORT).show());
    }

    public interface PayReturnHttp {
        /**
         * The order number passed in is sent as the orderid query parameter.
         */
        @PUT("mine/balance/refresh")
        Observable<RootResponse> returnPay(@Query("orderid") String orderid);

    }

}
