package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.ExemptpayUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

/**
 * 开通免密支付
 */
public class ExemptPayPresenter implements BasePresenter{
    ExemptpayUi exemptpayUi;
    private HttpWallet httpWallet;
    public ExemptPayPresenter(ExemptpayUi exemptpayUi) {
        this.exemptpayUi = exemptpayUi;
    }

    public void init(Bundle data) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        exemptpayUi.resetTitle("开通免密支付");

        initData();

    }

    private void initData() {
            httpWallet.nonsecret()
                    .compose(exemptpayUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<Integer>() {
                        @Override
                        public void onSuccess(Integer status) {
                          exemptpayUi.showView(status);
                        }
                    });
    }

    @Override
    public void destroy() {

    }
    /**
     * 选择后发送服务器
     */
    public void  sendIsTrue(int ture){
        httpWallet.updatenonsecret(ture)
                .compose(exemptpayUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        exemptpayUi.showView(status);
                    }
                });

    }
}
