/*
 * Final step of changing the payment password: the user re-enters the new password. Only a match
 * with the first entry is sent to the presenter, together with the old password. Both values
 * arrive as intent extras from the previous step. On a mismatch the grid is cleared and a toast
 * asks for re-entry, and the screen stays open; the presenter's isHave callback is what closes it.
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

public class UpdateTwoPayPasswordActivity extends BaseActivity implements PayPasswordUi {
    private TextView mTextView;
    GridPasswordView gridPasswordView;
    String pwd;
    Context context;
    String oldPwd;
    PayPasswordPresenter payPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        initDefaultToolbar(true);
        setTitle("修改支付密码");
        context = this;
        // Both extras are read once here: pwd is the first new-password entry and oldPwd is the
        // verified current password.
        Intent intent = getIntent();
        pwd = intent.getStringExtra("pwd");
        oldPwd = intent.getStringExtra("oldPwd");
        payPasswordPresenter = new PayPasswordPresenter(this);
        payPasswordPresenter.init(savedInstanceState, "3");
        initView();
    }

    private void initView() {
        mTextView = findView(R.id.paypassword_btn);
        mTextView.setText("请再次输入新的支付密码");
        gridPasswordView = findView(R.id.pswView);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String str) {
                // equals is called on the fresh input, so a missing "pwd" extra simply counts as a
                // mismatch rather than throwing.
                if (str.equals(pwd)) {
                    payPasswordPresenter.updatePwd(str, oldPwd);
                } else {
                    CustomToast.makeToast(context, "两次输入不一样，请重新输入！", Toast.LENGTH_SHORT).show();
                    // Clearing the grid lets the user retype without deleting digits, while the
                    // first entry in pwd stays as the reference.
                    gridPasswordView.setPassword("");
                }
            }
        });
    }

    @Override
    public void resetTitle(CharSequence title) {

    }

    @Override
    public void isHave(String str) {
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
