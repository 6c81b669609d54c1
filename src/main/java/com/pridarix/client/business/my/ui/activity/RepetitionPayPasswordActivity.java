/*
 * Second step of setting a payment password. The first entry arrives as the "pwd" intent extra and
 * is compared with the grid input once that input is complete. A match is sent through
 * PayPasswordPresenter.payPwd, and the presenter's answer comes back through isHave. isHave opens
 * PayPasswordHaveActivity on "0" and otherwise shows a failure toast.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.presenter.PayPasswordPresenter;
import com.pridarix.client.business.my.ui.ui.PayPasswordUi;
import com.pridarix.client.dialog.CustomToast;
import com.jungly.gridpasswordview.GridPasswordView;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 支付密码第二次输入页面
 */

public class RepetitionPayPasswordActivity extends BaseActivity implements PayPasswordUi{


    Context context;
    GridPasswordView gridPasswordView;
    String pwd;
    private TextView mTextView;

    PayPasswordPresenter payPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repetitionpaypassword_layout);
        initDefaultToolbar(true);
        context = this;
        initView();
        // If the extra is missing, pwd is null and psw.equals(null) is always false, so every
        // entry is rejected.
        pwd =  getIntent().getStringExtra("pwd");

        payPasswordPresenter = new PayPasswordPresenter(this);
        // initView installs the listener before the presenter exists, but the listener only uses
        // the presenter once input finishes, by which point this line has run.
        payPasswordPresenter.init(savedInstanceState,"1");
    }

    private void initView() {
        mTextView = findView(R.id.pay_password_title);
        mTextView.setText("请再次输入支付密码");
        gridPasswordView = findView(R.id.gpv_normal);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            public void onTextChanged(String psw) {
            }

            public void onInputFinish(String psw) {
                if(psw.equals(pwd)){
                    payPasswordPresenter.payPwd(psw);
                }else{
                    CustomToast.makeToast(context, "两次输入不一样，请重新输入！", Toast.LENGTH_SHORT).show();
                    // Clearing the grid lets the user retype from the first digit.
                    gridPasswordView.setPassword("");
                }
            }
        });
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void isHave(String result) {
        // Any result other than "0", including null, takes the failure branch and keeps the user
        // on this page.
        if("0".equals(result)){
            Intent intent = new Intent(this, PayPasswordHaveActivity.class);
            startActivity(intent);
            finish();
        }else{
            CustomToast.showText("访问服务失败，请稍后重试");
        }
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return this.bindToLifecycle();
    }
}
