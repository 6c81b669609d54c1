/*
 * Loads the sorting records for the order the UI was opened with and hands the result list back to
 * the UI. init must run only once the UI can supply its order, because the request reads it at
 * once.
 */
package com.pridarix.client.business.order.sortingInfo.presenter;

import android.os.Bundle;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.order.sortingInfo.model.SortingApi;
import com.pridarix.client.business.order.sortingInfo.ui.SortingInfoUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.RetrofitClient;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

public class SortingInfoPresenter implements BasePresenter {

    private LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private SortingInfoUi mSortingInfoUi;

    private SortingApi mApi;

    public SortingInfoPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, SortingInfoUi sortingInfoUi) {
        mLifecycleProvider = lifecycleProvider;
        mSortingInfoUi = sortingInfoUi;
    }


    /**
     * The service is built here on each init call rather than in the constructor, so mApi stays
     * null until init has run.
     */
    public void init(Bundle savedInstanceState) {
        mApi = RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", SortingApi.class);

        // The subscription is bound to the activity lifecycle, so the UI callback is not delivered
        // after the activity ends.
        mApi.getSortingInfo(mSortingInfoUi.getIntentOrder().getOrderno())
                .compose(RequestTransformers.defaultTransformer())
                .compose(mLifecycleProvider.bindToLifecycle())
                .subscribe(response -> mSortingInfoUi.onSortingInfoLoad(response.getResult()));
    }

    @Override
    public void destroy() {

    }
}
