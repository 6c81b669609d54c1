/*
 * Shows the one-tap key's default receiver address, the number of orders created and an
 * add-or-replace device button, all through one data-binding model. On create it fetches the point
 * info from the server. The device button fetches the same info again and opens Wi-Fi setup only
 * when the server reports an address. Tapping the address row opens the saved-address list for a
 * result and writes the chosen address into the shared ReceiverUserInfo. setAddress then sets the
 * model on the binding again to refresh the page.
 */
package com.pridarix.client.business.point.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.address.ReceiverUserInfo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.one.point.OnePointAddresssUI;
import com.pridarix.client.bean.one.point.PointInfo;
import com.pridarix.client.business.my.ui.activity.TheCommonlyUsedAddressActivity;
import com.pridarix.client.databinding.ActivityOnePointBinding;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.web.WebActivity;

import retrofit2.http.GET;

import rx.Observable;
import rx.functions.Action1;

/**
 * 便捷键地址页面
 */
public class OnePointAddressActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOnePointBinding mActivityOnePointBinding;
    /**
     * The model bound to the layout. Every handler writes into it, and setAddress sets it on the
     * binding again after changes.
     */
    OnePointAddresssUI mOnePointAddresssUI;
    /**
     * Kept as a field so that later address updates change the same object the model already
     * holds.
     */
    private ReceiverUserInfo receiverUserInfo;
    ProgressDialog progress;
    private Http http;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityOnePointBinding = DataBindingUtil.setContentView(this, R.layout.activity_one_point);
        initDefaultToolbar(true);
        setTitle("便捷键");
        mOnePointAddresssUI = new OnePointAddresssUI();
        mOnePointAddresssUI.setOnClickListener(this);
        mOnePointAddresssUI.setRightTitle("使用方法");

        receiverUserInfo = new ReceiverUserInfo();
        receiverUserInfo.setListener(this);
        mOnePointAddresssUI.setReceiverUserInfo(receiverUserInfo);
        mActivityOnePointBinding.setAddress(mOnePointAddresssUI);
        mActivityOnePointBinding.executePendingBindings();

        // The dialog and the service must both exist before the first fetch below, which uses
        // them. The same dialog is reused by every later fetch.
        progress = ProgressDialogs.createProgressDialog(this, "请稍后...", false);
        http = RetrofitClient.createService("https://mapi.laundry-app.example:8091/mapi/v1/", Http.class);
        // The initial load passes no action, so it only fills the page.
        obtainAddress4Http(null);


    }

    /**
     * The optional action receives whether an address exists. It gets true only when the request
     * succeeds with a non-null address, and false when the request fails.
     */
    private void obtainAddress4Http(Action1<Boolean> action) {
        progress.show();
        http.pointInfo()
                .compose(RequestTransformers.defaultTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<PointInfo>() {
                    @Override
                    public void onSuccess(PointInfo result) {
                        // Address presence is reported before any page fields are updated.
                        if (action != null) action.call(result.getAddress() != null);
                        mOnePointAddresssUI.setCreateOrderNum(String.valueOf(result.getNum()));
                        //添加或者更换
                        if (result.getMac() != null && result.getMac() != 0) {
                            mOnePointAddresssUI.setBtn("更换设备");
                        } else {
                            mOnePointAddresssUI.setBtn("添加设备");
                        }
                        // A null address leaves the receiver fields as they were and only
                        // refreshes the binding.
                        setAddress(result.getAddress());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (action != null) action.call(false);
                    }

                    @Override
                    public void onFinish(Throwable e) {
                        // Closes the dialog opened by obtainAddress4Http. The isShowing check
                        // skips the call when it is already closed.
                        if (progress.isShowing()) progress.cancel();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitle:
                WebActivity.start(this, "http://www.laundry-app.example/wechat/views/?#wechat/keyinstructions");
                break;
            case R.id.deviceBtn:
                // Fetches again instead of relying on the earlier load, so the check uses the
                // server's current address.
                obtainAddress4Http(hasAddress -> {
                    if (hasAddress) {
                        startActivity(new Intent(OnePointAddressActivity.this, PointWifiActivity.class));
                    } else {
                        CustomToast.makeToast(EsApplication.getAppContext(), "请添加一个默认地址...", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.address:
                // Request code 1 is the one matched in onActivityResult. The list screen gets the
                // type extra defaultAddress.
                startActivityForResult(new Intent(OnePointAddressActivity.this, TheCommonlyUsedAddressActivity.class)
                        .putExtra("type", "defaultAddress"), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. A cancelled pick is ignored without a
        // message.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            // If the usedAddress extra is missing, this yields null and leads to the retry toast
            // below.
            TheCommonlyUsedAddressPo po = data.getParcelableExtra("usedAddress");
            if (po != null) {
                setAddress(po);
            } else {
                CustomToast.makeToast(EsApplication.getAppContext(), "地址获取失败,请重试...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置地址到页面上(没有默认地址时只刷新页面)
     */
    final void setAddress(TheCommonlyUsedAddressPo po) {
        // Copies the name, phone and address into the shared receiver object. The model is then
        // set on the binding again so the view picks them up.
        if (po != null) {
            receiverUserInfo.setReceiverName(po.getReceiverName());
            receiverUserInfo.setReceiverPhone(po.getReceiverPhone());
            receiverUserInfo.setReceicerAddress(po.getAddress());
        }
        mActivityOnePointBinding.setAddress(mOnePointAddresssUI);
    }

    public interface Http {
        /**
         * Returns the user's point info, which the callers read for the address, the order count
         * and the device mac.
         */
        @GET("laidian/userinfo")
        Observable<RootResponse<PointInfo>> pointInfo();

    }


}
