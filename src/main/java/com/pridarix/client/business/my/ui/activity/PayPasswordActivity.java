/*
 * Handles the first step of setting a new pay password. Once the grid view is completely filled,
 * the entered password is passed under the "pwd" extra to RepetitionPayPasswordActivity for
 * confirmation, and this screen closes. No presenter is created here, so no server call happens at
 * this step.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.presenter.PayPasswordPresenter;
import com.jungly.gridpasswordview.GridPasswordView;

/**
 * 设置交易密码1
 */

public class PayPasswordActivity extends BaseActivity {
    private Context context;
    private GridPasswordView gridPasswordView;
    private PayPasswordPresenter payPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysetting);
        initDefaultToolbar(true);
        context = this;
        setTitle("");
        initView();
    }

    private void initView() {
        gridPasswordView = findView(R.id.gpv_paysetting);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String ps) {
            }

            @Override
            public void onInputFinish(String psw) {

                Intent intent = new Intent(PayPasswordActivity.this, RepetitionPayPasswordActivity.class);
                // The confirming screen has to read this same "pwd" key to compare the second
                // entry.
                intent.putExtra("pwd", psw);
                startActivity(intent);
                // Finishing means Back from the confirmation screen skips this first entry.
                PayPasswordActivity.this.finish();

            }
        });
    }


}
