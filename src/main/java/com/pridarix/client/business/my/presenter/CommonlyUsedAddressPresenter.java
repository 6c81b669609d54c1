/*
 * Fetches the user's saved addresses and passes the list to UsedAddressUI.addressList. init only
 * creates the HTTP service and sets no title and sends no request, so the screen must call
 * initData afterwards to load data. Each further call sends a new request.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.UsedAddressUI;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.ArrayList;

public class CommonlyUsedAddressPresenter implements BasePresenter {

    UsedAddressUI usedAddressUI;
    private HttpWallet httpWallet;

    public CommonlyUsedAddressPresenter(UsedAddressUI usedAddressUI) {
        this.usedAddressUI = usedAddressUI;
    }

    public void init(Bundle data) {
        // Unlike the other presenters' init, this one sends no request.
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);

    }
    public void initData(String s){
              // Needs httpWallet from init; the response arrives as an ArrayList and is passed on
              // unchanged.
              httpWallet.usedAddress()
                .compose(usedAddressUI.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<ArrayList<TheCommonlyUsedAddressPo>>() {
                    @Override
                    public void onSuccess(ArrayList<TheCommonlyUsedAddressPo> theCommonlyUsedAddressPos) {
                        usedAddressUI.addressList(theCommonlyUsedAddressPos);
                    }
                });


    }

    @Override
    public void destroy() {

    }
}
