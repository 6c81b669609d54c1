/*
 * Final step screen: it shows a service address and enables the next button only once an address
 * is known. When the view is created, it fetches the default address named by the host activity's
 * "addressid" extra after a two-second delay and retries once on failure. The user can instead
 * pick an address from TheCommonlyUsedAddressActivity under request code 100. Tapping next calls
 * step4Call on the callback supplied to create.
 */
package com.pridarix.client.business.point.banding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.FragmentOpStep4Binding;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.concurrent.TimeUnit;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public class Step4Fragment extends BaseFragment {
    FragmentOpStep4Binding mBinding;
    private Step4Call mCall;

    public static Fragment create(Step4Call call) {
        Step4Fragment fragment = new Step4Fragment();
        fragment.mCall = call;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_op_step_4, container, false);
        // The screen starts with no address and next disabled, so step4Call cannot fire before an
        // address is set.
        mBinding.setAddress(null);
        mBinding.nextButton.setEnabled(false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mBinding.nextButton.setOnClickListener(v -> mCall.step4Call());
        mBinding.addressButton.setOnClickListener(view1 -> {
            startActivityForResult(new Intent(getContext(), TheCommonlyUsedAddressActivity.class).putExtra("type", "defaultAddress"), 100);
        });
        // The result is used two seconds after the response. The subscriber takes the bare address
        // object, so the default transformer must yield the payload of RootResponse.
        RetrofitClient.createService("https://mapi.washpoint.example:8091/mapi/", Http.class)
                .obtainOPDefaultAddress(getContext().getIntent().getStringExtra("addressid"))
                .delay(2, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<TheCommonlyUsedAddressPo>() {
                    @Override
                    public void onSuccess(TheCommonlyUsedAddressPo obj) {
                        mBinding.setAddress(obj);
                        mBinding.nextButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries once with the same request. If the retry also fails, only the
                        // base error handling runs and next keeps its current state.
                        super.onError(e);
                        RetrofitClient.createService("https://mapi.washpoint.example:8091/mapi/", Http.class)
                                .obtainOPDefaultAddress(getContext().getIntent().getStringExtra("addressid"))
                                .delay(2, TimeUnit.SECONDS)
                                .compose(bindToLifecycle())
                                .compose(RequestTransformers.defaultTransformer())
                                .subscribe(new ResponseSubscriber<TheCommonlyUsedAddressPo>() {
                                    @Override
                                    public void onSuccess(TheCommonlyUsedAddressPo obj) {
                                        mBinding.setAddress(obj);
                                        mBinding.nextButton.setEnabled(true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address replaces the fetched one; a cancelled result or one with no data leaves
        // the screen unchanged.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    mBinding.setAddress(data.<TheCommonlyUsedAddressPo>getParcelableExtra("usedAddress"));
                    mBinding.nextButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * The addressid path segment is filled with the extra read from the host intent.
     */
    interface Http {
        @GET("v1/mine/address/detail/{addressid}")
        Observable<RootResponse<TheCommonlyUsedAddressPo>> obtainOPDefaultAddress(@Path("addressid") String addressId);
    }

    /**
     * Adds only the callback that the next button fires.
     */
    public interface Step4Call extends StepCall {
        void step4Call();
    }
}
