/*
 * Shows a network-error screen whose retry button and back key both run the same connectivity
 * check through NetworkStatusUtils. When the device is connected, it posts a new NetworkRefresh,
 * with its flag left true, on the RxBus singleton and closes. Otherwise it shows a Snackbar and
 * stays open, so back never leaves while offline.
 */
package com.pridarix.client.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.NetworkRefresh;
import com.pridarix.client.databinding.ActivityNewtworkBinding;
import android.support.design.widget.Snackbar;
import com.pridarix.client.photo.NetworkStatusUtils;
import com.pridarix.client.photo.RxBus;

public class NetworkActivity extends BaseActivity {

    private ActivityNewtworkBinding mBinding;

    private NetworkStatusUtils networkStatusUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_newtwork);
        initDefaultToolbar(false);
        setTitle("多洗");
        networkStatusUtils=new NetworkStatusUtils(this);
        mBinding.setRetryListener(view -> connected(view));
        mBinding.setMessage("网络异常,请检查网络后点击重试");
        mBinding.setButtonText("重试");
        mBinding.executePendingBindings();
    }



    @Override
    public void onBackPressed() {
        // The root view is passed only as the Snackbar anchor, because back has no clicked view of
        // its own.
        connected(mBinding.getRoot());
    }


    private void connected(View view){
        if(networkStatusUtils.isConnected()){
            NetworkRefresh networkRefresh = new NetworkRefresh();
            RxBus.getInstance().post(networkRefresh);
            finish();
        }else{
            Snackbar.make(view, "小主网络还是连接不通555" , Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Any call to finish reports RESULT_OK with an empty Intent, including the one made after a
     * successful retry.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK,new Intent());
        super.finish();
    }
}
