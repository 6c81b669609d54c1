package com.pridarix.client.business.pay.ui.impl;

import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;

public class PaySelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_select);
        initDefaultToolbar(true);
        setTitle("请选一个支付方式");
    }

    /**
     * Result code 2 means wechat and 1 means ali_pay, matching PayOrderActivity.onActivityResult
     * (0 is RESULT_CANCELED, what back gives).
     * Any other view finishes without setting a result.
     */
    public void paySelectOnClick(View v) {
        switch (v.getId()) {
            case R.id.wechat:
                setResult(2);
                break;
            case R.id.ali_pay:
                setResult(1);
                break;

        }
        finish();
    }
}
