/*
 * Shows the list of offline experience stores for the user's current city. init creates the
 * service, sets the title and at once requests the stores by the current city's id, then passes
 * the result to PridarixDorUi.dorList.
 */
package com.pridarix.client.business.my.presenter;

import android.content.Context;
import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.my.PridarixDor;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.PridarixDorUi;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.List;

public class PridarixDorPresenter implements BasePresenter {
    private HttpWallet httpWallet;
    PridarixDorUi pridarixDorUi;

    public PridarixDorPresenter(PridarixDorUi pridarixDorUi) {
        this.pridarixDorUi = pridarixDorUi;
    }

    public void init(Bundle data) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        pridarixDorUi.resetTitle("线下体验店");
        initData();
    }

    private void initData() {
        // A current city must already be set, because getId_city is called on the result without a
        // null check.
        City currentCity = CurrentCity.getCurrentCity();
        String id_city = currentCity.getId_city();

        // Each init reads the city again, so reopening the screen after a city change queries the
        // new city.
        httpWallet.doxiDor(id_city)
                .compose(pridarixDorUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<PridarixDor>>() {
                    @Override
                    public void onSuccess(List<PridarixDor> pridarixDor) {
                        pridarixDorUi.dorList(pridarixDor);
                    }

                });
    }

    @Override
    public void destroy() {

    }
}
