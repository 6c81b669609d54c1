/*
 * Shows a password dialog for the network named by the "name" argument and, when the bound click
 * listener fires, passes that name and the typed text to the Action2 set with setAction. If
 * setAction was never called, clicks do nothing.
 */
package com.pridarix.client.business.point.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseDialogFragment;
import com.pridarix.client.databinding.PointPasswordBinding;

import rx.functions.Action2;

public class WifiDialog extends BaseDialogFragment {

    PointPasswordBinding viewDataBinding;

    Action2<String, String> mAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.point_password, container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();

        // Reads the network name the caller put in the arguments under "name".
        final String name = arguments.getString("name");

        viewDataBinding.setTipText(name);

        viewDataBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mAction) {
                    mAction.call(name, viewDataBinding.getInputText());
                }
            }
        });

    }

    public void setAction(Action2<String, String> action) {
        this.mAction = action;
    }
}
