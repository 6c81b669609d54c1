/*
 * Checks a verification code for the logged-in user's phone and, when it passes, moves on to
 * ForgetPayPasswordActivity. The phone shown comes from LoginManager, or from a login dialog when
 * no login detail is stored. Tapping the time view starts a countdown and calls initData with the
 * phone. Tapping finish passes the phone and the entered code to verificationCode. The presenter
 * answers through success and resetTitle.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.business.my.presenter.ForgetPwdPresenter;
import com.pridarix.client.business.my.ui.ui.ForgetUi;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.photo.CountDownButton;
import com.trello.rxlifecycle.LifecycleTransformer;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, ForgetUi {

    EditText pedEdt;
    private CountDownButton countDownButton;

    private TextView timeView;
    private TextView phoneView;
    Button finishBtn;
    private ForgetPwdPresenter forgetPwdPresenter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resset);
        initDefaultToolbar(true);
        context = this;
        initView();
        forgetPwdPresenter = new ForgetPwdPresenter(this);
        forgetPwdPresenter.init(savedInstanceState);
    }

    private void initView() {
        pedEdt = findView(R.id.pedEdt);
        phoneView = findView(R.id.phoneTextView);
        if (LoginManager.getLoginDetail(context) != null) {
            phoneView.setText(LoginManager.getLoginDetail(context).getPhone());
        } else {
            // With no stored login, the phone view stays unset until the dialog reports a
            // successful login.
            LoginDialog.show(getSupportFragmentManager(), "Login", new LoginListener() {
                @Override
                public void OnLoginSuccess(LoginDetail loginDetail) {
                    phoneView.setText(loginDetail.getPhone());
                }
            });
        }
        timeView = findView(R.id.timeView);
        finishBtn = findView(R.id.finish);
        pedEdt.addTextChangedListener(textWatcher);
        timeView.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        // Built once here and started from onClick on each tap of timeView.
        countDownButton = new CountDownButton(60500, 1000, timeView, 1);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        //这个方法,是更改之前立马执行的方法
        //在文本变化前立刻执行该语句
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        //这个方法第三个方法，在文本变化时会立刻执行该方法
        //表示在文本变化后，会马上执行该方法
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        //在改变后,执行该方法
        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is attached only to pedEdt, so s is its text. A non-empty code shows the
            // selected background, and clearing the code restores the plain one.
            if (s.length() > 0) {
                if (pedEdt.getText().length() > 0) {
                    finishBtn.setBackgroundResource(R.mipmap.bt_sure_selected);
                }
            } else {
                finishBtn.setBackgroundResource(R.mipmap.bt_sure);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                // Sends the phone text as it is currently displayed, together with the typed code.
                forgetPwdPresenter.verificationCode(phoneView.getText().toString(), pedEdt.getText().toString());
                break;
            case R.id.timeView:
                countDownButton.start();
                // The countdown starts before the request is made and does not depend on its
                // outcome.
                forgetPwdPresenter.initData(phoneView.getText().toString());
                break;
        }
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void success(int status) {
        // Only status 1 moves on and closes this screen; any other status leaves the user here.
        if (status == 1) {
            startActivity(new Intent(this, ForgetPayPasswordActivity.class));
            finish();
        }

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
