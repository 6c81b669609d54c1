package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.AddAddressUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.List;

public class AddAddressPresenter implements BasePresenter {
    private HttpWallet httpWallet;
    AddAddressUi addAddressUi;

    public AddAddressPresenter(AddAddressUi addAddressUi) {
        this.addAddressUi = addAddressUi;
    }

    public void init(Bundle data) {
        httpWallet = RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        addAddressUi.resetTitle("添加地址");
        initData();
    }

    private void initData() {
        httpWallet.city()
                .compose(addAddressUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<City>>() {
                    @Override
                    public void onSccess(List<City> addCityPos) {
                        addAddressUi.cityList(addCityPos);
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
