/*
 * Placeholder screen with no address or device data of its own. It offers two actions: opening a
 * web page that explains the one-point feature, and opening the device binding screen. The
 * layout's clickable views call back into this fragment's onClick.
 */
package com.pridarix.client.business.point.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.FragmentOpDefaultAddressBinding;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.business.point.banding.BandingOPActivity;
import com.pridarix.client.web.WebActivity;

public class DefaultAddressFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentOpDefaultAddressBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_op_default_address, container, false);
        // The fragment is handed to the layout as its click listener, so the views declared there
        // reach onClick.
        mBinding.setClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.wayPridaRixOnePoint://查看多洗一点获取方式
                WebActivity.start(v.getContext(), "http://www.laundry-app.example/wechat/views/?#wechat/keyinstructions");
                break;
            case R.id.addPridaRixKey://添加设备
                // Unlike AddressFragment, this opens the binding screen without an "addressid"
                // extra.
                startActivity(new Intent(getContext(), BandingOPActivity.class));
                break;
        }
    }
}
