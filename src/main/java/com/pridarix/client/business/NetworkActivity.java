package com.pridarix.client.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.a.e;
import com.pridarix.client.base.a.b_2;
import com.pridarix.client.bean.NetworkRefresh;
import com.pridarix.client.e.a.g;
import com.pridarix.client.e.aa;
import com.pridarix.client.e.t;

public class NetworkActivity extends b_2 {

    private e mBinding;

    private t networkStatusUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = android.databinding.e.a(this, R.layout.activity_newtwork);
        initDefultToobar(false);
        setTitle("多洗");
        networkStatusUtils=new t(this);
        mBinding.a(view -> connected(view));
        mBinding.a("网络异常,请检查网络后点击重试");
        mBinding.b("重试");
        mBinding.a();
    }



    /**
     * Back runs the same check as the retry button, so this screen closes only when that check
     * passes.
     */
    @Override
    public void onBackPressed() {
        connected(mBinding.g());
    }


    private void connected(View view){
        if(networkStatusUtils.a()){
            // A new instance carries isRefresh true by default.
            NetworkRefresh networkRefresh = new NetworkRefresh();
            aa.a().a(networkRefresh);
            finish();
        }else{
            g.a(view, "小主网络还是连接不通555" , -1).b();
        }
    }

    /**
     * Every exit through finish() reports RESULT_OK (-1) with an empty Intent.
     */
    @Override
    public void finish() {
        setResult(-1,new Intent());
        super.finish();
    }
}
