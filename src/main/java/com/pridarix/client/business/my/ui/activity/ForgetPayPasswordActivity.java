/*
 * Handles the first entry of a pay password in the recovery flow. The user types the password into
 * a grid view, and the full entry goes as an intent extra to ForgetTwoPayPasswordActivity, which
 * asks for it again. onCreate creates a PayPasswordPresenter with this activity as its
 * PayPasswordUi. The presenter's isHave callback can skip the entry and open
 * PayPasswordHaveActivity instead.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.presenter.PayPasswordPresenter;
import com.pridarix.client.business.my.ui.ui.PayPasswordUi;
import com.jungly.gridpasswordview.GridPasswordView;
import com.trello.rxlifecycle.LifecycleTransformer;

public class ForgetPayPasswordActivity extends BaseActivity implements PayPasswordUi {

    private Context context;
    private GridPasswordView gridPasswordView;
    private PayPasswordPresenter payPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysetting);
        initDefaultToolbar(true);
        context = this;
        payPasswordPresenter = new PayPasswordPresenter(this);
        // The presenter is given this activity as its PayPasswordUi, so its results come back
        // through resetTitle and isHave below.
        payPasswordPresenter.init(savedInstanceState, "3");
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
                Intent intent = new Intent(ForgetPayPasswordActivity.this, ForgetTwoPayPasswordActivity.class);
                intent.putExtra("", psw);
                startActivity(intent);
                ForgetPayPasswordActivity.this.finish();
            }
        });
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);

    }

    @Override
    public void isHave(String isHave) {
        // Only the exact value "1" redirects. Any other value, including null, leaves the entry
        // screen open.
        if ("1".equals(isHave)) {
            startActivity(new Intent(this, PayPasswordHaveActivity.class));
            finish();

        }
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        // Lets the presenter tie its Rx streams to this activity's lifecycle through RxLifecycle.
        return this.bindToLifecycle();
    }
}
