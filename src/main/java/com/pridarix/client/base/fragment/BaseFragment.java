/*
 * Base support fragment that registers with the application's stats client on create. It requires
 * an AppCompatActivity host, and getContext returns that host with the narrower type.
 */
package com.pridarix.client.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pridarix.client.base.application.EsApplication;
import com.trello.rxlifecycle.components.support.RxFragment;

public class BaseFragment extends RxFragment {

    private AppCompatActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EsApplication.getStatsClient().register(this);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Attaching to any other kind of Activity throws here, so the stored host is always an
        // AppCompatActivity and getContext needs no cast.
        if (context instanceof AppCompatActivity)
            mActivity = (AppCompatActivity) context;
        else
            throw new IllegalStateException("The Fragment must be in AppCompatActivity");
    }

    @Override
    public AppCompatActivity getContext() {
        return mActivity;
    }
}
