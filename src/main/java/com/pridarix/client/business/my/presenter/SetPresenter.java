/*
 * Sets the settings title and creates the wallet service in init. initData then calls cutSKU and
 * closes the activity when that call succeeds. init must come before initData, which uses the
 * service it creates. The request is tied to the UI lifecycle, so it does not deliver a result
 * after the UI is gone.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.SetUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

public class SetPresenter implements BasePresenter {
    SetUi setUi;
    private HttpWallet httpWallet;

    public SetPresenter(SetUi setUi) {
        this.setUi = setUi;
    }

    public void init(Bundle savedInstanceState) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        setUi.resetTitle("设置");
    }
    public void initData(){
        httpWallet.cutSKU()
               .compose(setUi.bindToLifecycleRxJava())
               .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        // The activity is closed on any successful response, whether the Boolean
                        // is true or false.
                        setUi.finishActivity();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
