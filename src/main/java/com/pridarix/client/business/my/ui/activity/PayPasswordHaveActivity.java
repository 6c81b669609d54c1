/*
 * Shows the menu reached once a pay password exists, with rows for changing it, recovering it and
 * setting up password-free payment. All three rows share this activity as their click listener.
 * onClick switches on the view id and starts UpdatePayPasswordActivity, ForgetPasswordActivity or
 * ExemptPayActivity. This menu stays open underneath, so Back returns to it.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;

public class PayPasswordHaveActivity extends BaseActivity implements View.OnClickListener {
    private View updateView;
    private View forgetView;
    private View avoidView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        initDefaultToolbar(true);
        setTitle("");
        context = this;
        initView();
    }

    private void initView() {
        updateView = findView(R.id.activity_psd_update);
        forgetView = findView(R.id.activity_psd_forget);
        avoidView = findView(R.id.activity_psd_avoid);
        // One listener for all rows keeps the routing in a single switch in onClick.
        updateView.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        avoidView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
// 修改密码
        switch (v.getId()) {
            case R.id.activity_psd_update:
                startActivity(new Intent(this, UpdatePayPasswordActivity.class));
                break;
            case R.id.activity_psd_forget:

                // The recovery row opens ForgetPasswordActivity, not ForgetPayPasswordActivity.
                startActivity(new Intent(this, ForgetPasswordActivity.class));

                break;
            //免密支付设置
            case R.id.activity_psd_avoid:

                startActivity(new Intent(this, ExemptPayActivity.class));


                // Any view id not listed falls through the switch and does nothing.
                break;
        }

    }
}
