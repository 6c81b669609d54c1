/*
 * Handles the confirming step of the pay password recovery flow. It reads the first entry from the
 * intent and shows the same grid layout again. A matching second entry goes to
 * PayPasswordPresenter.updateforgetPwd. A mismatch shows a toast and clears the grid for another
 * try. The presenter's isHave callback ends the flow by opening PayPasswordHaveActivity.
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

public class ForgetTwoPayPasswordActivity extends BaseActivity implements PayPasswordUi {
    private TextView mTextView;
    GridPasswordView gridPasswordView;
    PayPasswordPresenter payPasswordPresenter;
    String pwd;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysetting);
        initDefaultToolbar(true);
        context = this;
        initView();
        Intent intent = getIntent();
        // pwd is read in onCreate, before any input can finish, so the listener always compares
        // against it. If the extra is absent, pwd is null, and psw.equals(null) is false, so every
        // entry counts as a mismatch.
        pwd = intent.getStringExtra("");
        payPasswordPresenter = new PayPasswordPresenter(this);
        // The presenter is created after initView, but the listener can only use it after the user
        // finishes typing, by which time it exists.
        payPasswordPresenter.init(savedInstanceState, "");

    }

    private void initView() {
        mTextView = findView(R.id.title_view);
        mTextView.setText("");
        gridPasswordView = findView(R.id.gpv_paysetting);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String ps) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The comparison is exact and case-sensitive; only a full match is submitted.
                if (psw.equals(pwd)) {
                    payPasswordPresenter.updateforgetPwd(psw);
                } else {
                    CustomToast.makeToast(ForgetTwoPayPasswordActivity.this.context, "两次输入不一样，请重新输入！", Toast.LENGTH_SHORT).show();
                    // Clearing the grid lets the user retry on the same screen without going back
                    // to the first step.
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
    public void isHave(String isHave) {
        // Unlike the first step, this ignores the argument and always opens
        // PayPasswordHaveActivity, then finishes.
        startActivity(new Intent(this, PayPasswordHaveActivity.class));
        finish();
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
