/*
 * Reads and changes the user's password-free payment setting. init creates the service, sets the
 * title and requests the current status, and sendIsTrue sends the chosen value. Both responses
 * feed the same showView callback with an Integer status, so the view shows the status the server
 * returned.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.ExemptPayUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

/**
 * 开通免密支付
 */
public class ExemptPayPresenter implements BasePresenter{
    ExemptPayUi exemptPayUi;
    private HttpWallet httpWallet;
    public ExemptPayPresenter(ExemptPayUi exemptPayUi) {
        this.exemptPayUi = exemptPayUi;
    }

    public void init(Bundle data) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        exemptPayUi.resetTitle("开通免密支付");

        // The status fetch depends on the service created above.
        initData();

    }

    private void initData() {
            httpWallet.nonsecret()
                    .compose(exemptPayUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<Integer>() {
                        @Override
                        public void onSuccess(Integer status) {
                          exemptPayUi.showView(status);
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
        // The int goes to the server as given; on success the returned status, not the argument,
        // goes to showView.
        httpWallet.updatenonsecret(ture)
                .compose(exemptPayUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        exemptPayUi.showView(status);
                    }
                });

    }
}
