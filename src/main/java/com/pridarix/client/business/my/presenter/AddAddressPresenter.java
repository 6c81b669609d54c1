/*
 * Drives an address form: init builds the HTTP service, sets the title and fetches the city list.
 * The screen then asks for a city's areas through area and submits through addAddress or
 * updateAddress. Every request is composed with the UI's lifecycle binding and the default request
 * transformer, and each result goes to an AddAddressUi callback. The httpWallet field is shared
 * state created only in init, so init must run before any other method, or the calls hit a null
 * service.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.my.AreaPo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.AddAddressUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.List;

public class AddAddressPresenter implements BasePresenter {
    /**
     * Assigned only in init and null until then.
     */
    private HttpWallet httpWallet;
    AddAddressUi addAddressUi;

    public AddAddressPresenter(AddAddressUi addAddressUi) {
        this.addAddressUi = addAddressUi;
    }

    public void init(Bundle data) {
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        addAddressUi.resetTitle("添加地址");
        // initData uses httpWallet, so it must follow the assignment above.
        initData();
    }

    private void initData() {
        httpWallet.city()
                .compose(addAddressUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<City>>() {
                    @Override
                    public void onSuccess(List<City> addCityPos) {
                        addAddressUi.cityList(addCityPos);
                    }
                });
    }

    /**
     * 城区
     */
    public void area(String cityId) {
        // Areas for the given city id are not cached, so each call sends a new request and hands
        // the result straight to areaList.
        httpWallet.area(cityId)
                .compose(addAddressUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<List<AreaPo>>() {
                    @Override
                    public void onSuccess(List<AreaPo> areaPos) {
                        addAddressUi.areaList(areaPos);
                    }
                });
    }

    /**
     * 添加常用地址
     */
    public void addAddress(String name, String phone, String cityId, String areaId, String address) {
        // The created address returned by the server is ignored; only the saved() signal reaches
        // the UI, the same signal updateAddress sends.
        httpWallet.addAddress(name, phone, cityId, areaId, address)
                .compose(addAddressUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<TheCommonlyUsedAddressPo>() {
                    @Override
                    public void onSuccess(TheCommonlyUsedAddressPo po) {
                        addAddressUi.saved();
                    }
                });
    }

    /**
     * 修改常用地址
     */
    public void updateAddress(Integer addressId, String name, String phone, String cityId, String areaId, String address) {
        // addressId selects the record to change; the response is typed Object and not read.
        httpWallet.updateAddress(addressId, name, phone, cityId, areaId, address)
                .compose(addAddressUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        addAddressUi.saved();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
