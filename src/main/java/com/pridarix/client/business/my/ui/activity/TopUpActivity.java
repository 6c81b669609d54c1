/*
 * Top-up screen that shows the logged-in user's phone number and hosts a tabbed ViewPager whose
 * adapter and offscreen limit come from TopUpPresenter through setViewPager. The presenter is
 * created and initialised only once login details exist, either right away or from the login
 * dialog's success callback. The presenter also reaches the title and the fragment manager through
 * the TopUpUi methods. Pressing back sets result code 1 for the caller.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.business.my.presenter.TopUpPresenter;
import com.pridarix.client.business.my.ui.ui.TopUpUi;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.view.LoginDialog;

public class TopUpActivity extends BaseActivity implements TopUpUi {

    private Context context;
    private TopUpPresenter topUpPresenter;
    // 手机号
    private TextView phoneView;
    private TabLayout top_up_tablayout;
    private ViewPager mviewPager;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        context = this;
        initDefaultToolbar(true);
        // Must run before the login check, because both login branches write into phoneView.
        initView();
        if (LoginManager.getLoginDetail(context) == null)
            LoginDialog.show(getSupportFragmentManager(), "login", new LoginListener() {
                @Override
                public void OnLoginSuccess(LoginDetail loginDetail) {
                    phoneView.setText(loginDetail.getPhone());
                    topUpPresenter = new TopUpPresenter(TopUpActivity.this);
                    topUpPresenter.init(savedInstanceState);
                }
            });
        else {
            phoneView.setText(LoginManager.getLoginDetail(context).getPhone());
            topUpPresenter = new TopUpPresenter(TopUpActivity.this);
            topUpPresenter.init(savedInstanceState);
        }


    }

    private void initView() {
        phoneView = findView(R.id.phone);
        top_up_tablayout = (TabLayout) findViewById(R.id.top_up_tablayout);
        mviewPager = findView(R.id.top_up_mviewPager);
        // A tap on the root layout hides the soft keyboard for the whole window.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏软键盘
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });

    }

    @Override
    public void setViewPager(PagerAdapter adapter, int limit) {
        mviewPager.setOffscreenPageLimit(limit);
        mviewPager.setAdapter(adapter);
        top_up_tablayout.setupWithViewPager(mviewPager);
    }

    @Override
    public void onBackPressed() {
        // The result code is set before super, so it is already in place when the activity
        // finishes.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    public void resetTitle(CharSequence charSequence) {
        setTitle(charSequence);
    }

    @Override
    public FragmentManager obtainSupportFragmentManager() {
        return getSupportFragmentManager();
    }

}
