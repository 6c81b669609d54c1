/*
 * Second step of changing the payment password. It takes the new password from a grid input and
 * hands it to the confirmation screen. The old password, received from the previous screen, goes
 * along with it. The old password arrives as the "oldPwd" extra in onCreate and is passed on
 * unchanged once input completes. The presenter is created and initialised, but none of the
 * PayPasswordUi callbacks here act on its results, since resetTitle and isHave are empty.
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

public class UpdateOnePayPasswordActivity extends BaseActivity implements PayPasswordUi {
    private TextView mTextView;
    private GridPasswordView gridPasswordView;
    private Context context;
    private PayPasswordPresenter payPasswordPresenter;
    String oldPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        initDefaultToolbar(true);
        setTitle("修改支密码");
        context = this;
        // Read before initView so the input listener can forward it; this is null if the starting
        // intent carried no such extra.
        oldPwd = getIntent().getStringExtra("oldPwd");
        payPasswordPresenter = new PayPasswordPresenter(this);
        payPasswordPresenter.init(savedInstanceState, "3");
        initView();
    }

    private void initView() {
        mTextView = findView(R.id.paypassword_btn);
        mTextView.setText("请输入新的支付密码");
        gridPasswordView = findView(R.id.pswView);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                Intent intent = new Intent(UpdateOnePayPasswordActivity.this, UpdateTwoPayPasswordActivity.class);
                intent.putExtra("pwd", psw);
                intent.putExtra("oldPwd", oldPwd);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void resetTitle(CharSequence title) {

    }

    @Override
    public void isHave(String str) {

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
