/*
 * Loads one of two wallet views, chosen by the string passed to init: for "余额" it fetches the
 * balance and the balance history, and for "多豆" it fetches the 多豆 amount and its detail list. The
 * same string becomes the screen title. Each branch fires two independent requests that may finish
 * in either order. Both amounts go to balanceView, while the two lists go to separate callbacks.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.bean.my.BalanceDetailPo;
import com.pridarix.client.bean.my.DuodouPo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.BalanceUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.List;

public class BalancePresenter implements BalanceBasePresenter {
    private HttpWallet httpWallet;
    BalanceUi balanceUi;

    public BalancePresenter(BalanceUi balanceUi) {
        this.balanceUi = balanceUi;
    }

    @Override
    public void init(Bundle data, String s) {
        // The service is created only here, and initData runs right after it.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        balanceUi.resetTitle(s);
        // Example: init(data, "多豆") sets the title to "多豆" and runs the second branch; init(data,
        // "x") sets the title and issues no request.
        initData(s);
    }

    private void initData(String balanceOrDuodou) {

        //余额
        if ("余额".equals(balanceOrDuodou)) {

            httpWallet.balanceSKU()
                    .compose(balanceUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String userBalance) {
                            balanceUi.balanceView(userBalance);
                        }
                    });

            // Started without waiting for the balance request above, so the list may appear before
            // the amount.
            httpWallet.balanceDetailsSKU()
                    .compose(balanceUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<List<BalanceDetailPo>>() {
                        @Override
                        public void onSuccess(List<BalanceDetailPo> balanceDetail) {
                            balanceUi.balanceVoList(balanceDetail);
                        }
                    });


        } else if ("多豆".equals(balanceOrDuodou)) {
            //多豆

            httpWallet.duodouSKU()
                    .compose(balanceUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onSuccess(String userDuoDou) {
                            balanceUi.balanceView(userDuoDou);
                        }
                    });

            // This branch also uses balanceView, so the UI shows whichever amount the screen was
            // opened for.
            httpWallet.duodouDetailsSKU()
                    .compose(balanceUi.bindToLifecycleRxJava())
                    .compose(RequestTransformers.defaultTransformer())
                    .subscribe(new ResponseSubscriber<List<DuodouPo>>() {
                        @Override
                        public void onSuccess(List<DuodouPo> pridarixDor) {
                            balanceUi.duodouVoList(pridarixDor);
                        }
                    });


        }

    }

    @Override
    public void destroy() {

    }
}
