/*
 * First step of changing the payment password: the user enters the current password, and the
 * presenter checks it through upPwd. The entry is kept in pwd because the presenter's answer
 * arrives later through isHave. isHave carries the entry to the new-password screen as "oldPwd"
 * and closes this screen. Unlike the other steps, resetTitle here applies whatever title the
 * presenter supplies.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.presenter.PayPasswordPresenter;
import com.pridarix.client.business.my.ui.ui.PayPasswordUi;
import com.jungly.gridpasswordview.GridPasswordView;
import com.trello.rxlifecycle.LifecycleTransformer;

public class UpdatePayPasswordActivity extends BaseActivity implements PayPasswordUi {
    private TextView mTextView;
    private GridPasswordView gridPasswordView;
    private Context context;
    PayPasswordPresenter payPasswordPresenter;
    String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        initDefaultToolbar(true);
        context = this;
        initView();
        payPasswordPresenter = new PayPasswordPresenter(this);
        payPasswordPresenter.init(savedInstanceState, "2");
    }

    private void initView() {
        mTextView = findView(R.id.paypassword_btn);
        mTextView.setText("请输入原支付密码，以便验证身份");
        gridPasswordView = findView(R.id.pswView);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Saved before the check because isHave receives only its own string, not the
                // password that was entered.
                pwd = psw;
                payPasswordPresenter.upPwd(psw);
            }
        });
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void isHave(String str) {
        Intent intent = new Intent(this, UpdateOnePayPasswordActivity.class);
        intent.putExtra("oldPwd", pwd);
        startActivity(intent);
        finish();
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }
}
