/*
 * Shows the bound device's address card for the PointInfo passed in through create(). create()
 * stores that PointInfo in the arguments under "data", and onViewCreated reads it back to fill a
 * UI model that the layout binds to. The model holds the order count, the device button label and
 * a shared ReceiverUserInfo with name, phone and address. Tapping either address view opens the
 * common-address picker with request code 1, and onActivityResult copies the chosen address into
 * that same ReceiverUserInfo. The add-device view starts a Wi-Fi scan and opens the binding screen
 * with the address id from the original arguments.
 */
package com.pridarix.client.business.point.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.FragmentOpAddressBinding;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.address.ReceiverUserInfo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.one.point.OnePointAddresssUI;
import com.pridarix.client.bean.one.point.PointInfo;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.business.point.banding.BandingOPActivity;
import android.support.design.widget.Snackbar;
import com.pridarix.client.photo.WifiHelper;
import com.pridarix.client.web.WebActivity;

public class AddressFragment extends BaseFragment implements View.OnClickListener {

    private OnePointAddresssUI mOnePointAddresssUI;
    FragmentOpAddressBinding mBinding;
    private ReceiverUserInfo receiverUserInfo;

    /**
     * Use this factory instead of the bare constructor, because onViewCreated and onClick both
     * read the PointInfo back under "data" and would fail if no arguments were set.
     */
    public static AddressFragment create(PointInfo pointInfo) {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", pointInfo);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_op_address, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();

        // The fragment is the click listener for both the UI model and the receiver info, so
        // clicks from either one reach onClick.
        mOnePointAddresssUI = new OnePointAddresssUI();
        mOnePointAddresssUI.setOnClickListener(this);
        receiverUserInfo = new ReceiverUserInfo();
        receiverUserInfo.setListener(this);

        // The receiver info is attached before setPointInfo fills it, so that one shared object
        // drives the bound layout.
        mOnePointAddresssUI.setReceiverUserInfo(receiverUserInfo);

        // setPointInfo ends in setAddress, which uses mBinding, so this must run after
        // onCreateView has set it.
        setPointInfo((PointInfo) bundle.getParcelable("data"));

        mBinding.setAddress(mOnePointAddresssUI);
        mBinding.executePendingBindings();
    }

    private void setPointInfo(PointInfo pointInfo){
        // The count is shown as text; for example, a num of 3 becomes "3".
        mOnePointAddresssUI.setCreateOrderNum(String.valueOf(pointInfo.getNum()));
        // A missing or zero MAC gets the add-device label, and any other value gets the
        // switch-device label.
        if (pointInfo.getMac() == null || pointInfo.getMac() == 0){
            mOnePointAddresssUI.setBtn("添加设备");
        }
        else {
            mOnePointAddresssUI.setBtn("切换设备");
        }
        setAddress(pointInfo.getAddress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAddress://选择预约地址
            case R.id.createOrder_group://切换地址。
                // The picker is opened in "defaultAddress" mode; onActivityResult handles the
                // result only for this request code 1.
                startActivityForResult(new Intent(getContext(), TheCommonlyUsedAddressActivity.class).putExtra("type", "defaultAddress"), 1);
                break;
            case R.id.wayPridaRixOnePoint://查看多洗一点获取方式
                WebActivity.start(v.getContext(), "http://www.laundry-app.example/wechat/views/?#wechat/keyinstructions");
                break;
            case R.id.OnePointAddress_Add://添加设备。
                new WifiHelper(getContext()).scan();
                // The address id always comes from the argument PointInfo, so an address picked
                // later through onActivityResult does not change the id sent here.
                startActivity(new Intent(getContext(), BandingOPActivity.class)
                        .putExtra("addressid", String.valueOf(((PointInfo) getArguments().getParcelable("data")).getAddress().getId())));
                break;
        }
    }

    /**
     * The three fields are written into the shared receiver info, and the same model is bound
     * again so the layout shows the new values.
     */
    private void setAddress(TheCommonlyUsedAddressPo ad) {
        receiverUserInfo.setReceiverName(ad.getReceiverName());
        receiverUserInfo.setReceiverPhone(ad.getReceiverPhone());
        receiverUserInfo.setReceicerAddress(ad.getAddress());
        mBinding.setAddress(mOnePointAddresssUI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the current address unchanged.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            TheCommonlyUsedAddressPo ad = data.getParcelableExtra("usedAddress");
            // If the result has no address extra, the shown address is left unchanged and a short
            // snackbar appears.
            if (null != ad){
                setAddress(ad);
            }else {
                Snackbar.make(mBinding.getRoot(),"",Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
