/*
 * Runs the two server steps of a password reset: initData requests a code for the given value, and
 * verificationCode checks a code. Both report through the one ForgetUi.success callback, with 0
 * after the code request and 1 after verification, so the screen tells the steps apart by that
 * number. init must run first because it creates the service both methods use.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.ForgetUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

/**
 * 忘记密码
 */
public class ForgetPwdPresenter implements BasePresenter {
    ForgetUi forgetUi;
    private HttpWallet httpWallet;

    public ForgetPwdPresenter(ForgetUi forgetUi) {
        this.forgetUi = forgetUi;
    }

    public void init(Bundle data) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        forgetUi.resetTitle("忘记密码");
    }


    public void initData(String s) {
        // The response body is ignored; only success matters.
        httpWallet.requestAuthCode(s)
                .compose(forgetUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object s) {
                        forgetUi.success(0);

                    }
                });

    }

    /**
     * 验证验证码
     */
    public void verificationCode(String one, String code) {

        // A failed check produces no success call, so the UI gets 1 only after a successful
        // verification.
        httpWallet.verification(one, code)
                .compose(forgetUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        forgetUi.success(1);

                    }

                });

    }

    @Override
    public void destroy() {

    }
}
