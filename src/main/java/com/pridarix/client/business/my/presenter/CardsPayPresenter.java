/*
 * Starts balance payments for an order through two channels. Zhifubao fetches payment info from
 * balanceAliPayInfo and, when the response code matches, hands the order info to
 * RxPayUtils.requestALiPay. Weiixin fetches prepay data from balanceWxPayInfo and passes its
 * WeiXinPayPo to the UI. Results reach CardPayUi.success as "0" for a completed payment and "1"
 * for a failure or an error.
 */
package com.pridarix.client.business.my.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.bean.order.PrePayInfo;
import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.CardPayUi;
import com.pridarix.client.business.pay.utils.RxPayUtils;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import rx.Subscriber;

public class CardsPayPresenter extends com.pridarix.client.base.presenter.BasePresenter implements BasePresenter{
    CardPayUi cardPayUi;
    private HttpWallet httpWallet;
    /**
     * Sets neither cardPayUi nor httpWallet, so Zhifubao and Weiixin need the two-argument
     * constructor.
     */
    public CardsPayPresenter(com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }


    public CardsPayPresenter( com.trello.rxlifecycle.LifecycleProvider<com.trello.rxlifecycle.android.ActivityEvent> lifecycleProvider, CardPayUi cardPayUi) {
        super(lifecycleProvider);
        this.cardPayUi = cardPayUi;
        // Creating the service here lets Zhifubao run without a separate init call.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
    }

    public void init(Bundle data) {
        // Replaces the service built by the constructor with a new instance.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
    }

    @Override
    public void destroy() {

    }
    public void Zhifubao(int orderId ,int sign){
            // Uses a plain Subscriber on RootResponse, so the response code can be read directly
            // instead of only the unwrapped result.
            httpWallet.balanceAliPayInfo(orderId,sign)
                    .compose(RequestTransformers.defaultTransformer())
                    .compose(mProvider.bindToLifecycle())
                    .subscribe(new Subscriber<RootResponse<PrePayInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request error is reported as a failed payment.
                            cardPayUi.success("1");
                        }

                        @Override
                        public void onNext(RootResponse<PrePayInfo> prePayInfoRootResponse) {
                            // Only code 40010 starts the payment; any other code completes without
                            // calling the UI, so the screen gets neither "0" nor "1".
                            if (prePayInfoRootResponse.getCode() == 40010) {
                                final String orderInfo = prePayInfoRootResponse.getResult().getOrderInfo();
                                // The cast requires cardPayUi to be an Activity; requestALiPay
                                // reports back through onPayResponse.
                                RxPayUtils.requestALiPay((Activity) cardPayUi, orderInfo, new RxPayUtils.OnPayResponse() {
                                    @Override
                                    public void onPayResponse(String resultStatus) {
                                        // resultStatus 为“9000”代表支付成功
                                        if (TextUtils.equals(resultStatus, "9000")) {

                                            cardPayUi.success("0");
                                        } else {

                                            cardPayUi.success("1");
                                        }


                                    }
                                });
                            }
                        }
                    });


    }

    /**
     * 微信支付
     */
    public void Weiixin(int orderId ,int sign){
        // Builds its own service instance, so this method does not depend on the field or on init.
        final HttpWallet httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        httpWallet.balanceWxPayInfo(orderId,sign)
                .compose(bindToLifecycle())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<PrePayInfo>() {
                    @Override
                    public void onSuccess(PrePayInfo prePayInfo) {

                        WeiXinPayPo para = prePayInfo.getPara();
                        // Unlike Zhifubao, this path sends no "0"; it only passes the pay
                        // parameters on.
                        cardPayUi.weixinPay(para);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then reports failure as "1".
                        super.onError(e);
                        cardPayUi.success("1");
                    }

                });

    }
}
