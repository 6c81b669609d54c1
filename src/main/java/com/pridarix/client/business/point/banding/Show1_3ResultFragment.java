/*
 * Shows a success or failure image with a message for a pairing attempt, and reports the stored
 * outcome to the host through Show1_3ResultCall when its button is tapped. The static factory sets
 * the callback, outcome and text directly on the instance, and the layout reads them through the
 * getters via data binding.
 */
package com.pridarix.client.business.point.banding;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.FragmentOpShow13ResultBinding;
import com.pridarix.client.base.fragment.BaseFragment;

/**
 * 显示绑定多洗一点的结果
 */

public class Show1_3ResultFragment extends BaseFragment {
    private Show1_3ResultCall mCall;
    /**
     * May be null: the display getters treat null as failure, but the button passes the raw value
     * to the host, which treats null as success.
     */
    private Boolean isSccess;
    private String msg;

    public static Fragment create(Show1_3ResultCall call, Boolean isSccess, String msg) {
        Show1_3ResultFragment fragment = new Show1_3ResultFragment();
        fragment.mCall = call;
        fragment.isSccess = isSccess;
        fragment.msg = msg;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOpShow13ResultBinding bindView = DataBindingUtil.inflate(inflater, R.layout.fragment_op_show_1_3_result, container, false);
        bindView.setResult(this);
        bindView.resultButton.setOnClickListener(v -> {
            mCall.onShowResultCall(this.isSccess);
        });
        return bindView.getRoot();
    }


    public int getImageRes() {
        return isSccess() ? R.mipmap.zhifu_yes : R.mipmap.zhufu_no;
    }

    public boolean isSccess() {
        // Unboxes with null mapped to false, so binding expressions never unbox a null Boolean.
        return isSccess != null ? isSccess : false;
    }

    public String getMsg() {
        return msg;
    }


    /**
     * Adds the single result callback the button invokes with the stored outcome.
     */
    public interface Show1_3ResultCall extends StepCall {
        void onShowResultCall(Boolean isSuccess);
    }

}
