/*
 * Fetches share content as soon as the presenter is initialised and passes the resulting SharePo
 * to the UI's share method. init creates the wallet service first and then calls initData, so the
 * request always has a service to use. Errors get the default handling from ResponseSubscriber,
 * and the UI receives no callback for them.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.my.SharePo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.ShareUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

public class SharePresenter implements BasePresenter {
    ShareUi shareUi;
    private HttpWallet httpWallet;

    public SharePresenter(ShareUi shareUi) {
        this.shareUi = shareUi;
    }

    public void init(Bundle savedInstanceState) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        initData();
    }

    private void initData() {
        httpWallet.share()
                .compose(shareUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<SharePo>() {
                    @Override
                    public void onSuccess(SharePo sharePo) {
                        // Called only on success, with the object the server returned.
                        shareUi.share(sharePo);
                    }
                });
    }
    @Override
    public void destroy() {

    }
}
