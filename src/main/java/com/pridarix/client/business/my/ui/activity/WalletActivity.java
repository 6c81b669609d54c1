/*
 * Wallet hub screen: six rows each lead to a feature, and the payment-password row goes through
 * the presenter first to decide which password screen to open. onClick routes by view id, building
 * one Intent per click and filling in only the class and extras that row needs. The password row
 * starts no activity directly; instead the presenter is asked through initData. Its answer arrives
 * in isHave, which opens PayPasswordHaveActivity for "1" and PayPasswordActivity for anything
 * else, including null. Leaving with Back reports result code 1 to whoever started this screen for
 * a result.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.presenter.PayPasswordPresenter;
import com.pridarix.client.business.my.ui.ui.PayPasswordUi;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WalletActivity extends BaseActivity implements View.OnClickListener, PayPasswordUi {
    private RelativeLayout topUpLayout, balanceLayout, couponLayout, duodouLayout, paypwdLayout, paymentLayout;
    private Context context;
    private PayPasswordPresenter payPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);
        initDefaultToolbar(true);
        context = this;
        setTitle("钱包");
        initView();
        payPasswordPresenter = new PayPasswordPresenter(this);
        payPasswordPresenter.init(savedInstanceState, "0");
    }

    private void initView() {
        topUpLayout = findView(R.id.wallet_top_up_layout);
        balanceLayout = findView(R.id.wallet_balance_layout);
        couponLayout = findView(R.id.wallet_coupon_layout);
        duodouLayout = findView(R.id.wallet_duodou_layout);
        paypwdLayout = findView(R.id.wallet_payment_password_layout);
        paymentLayout = findView(R.id.wallet_payment_layout);
        topUpLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);
        duodouLayout.setOnClickListener(this);
        paypwdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Shared by every branch; it stays unused when the password row is tapped.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.wallet_top_up_layout:
                intent.setClass(context, TopUpActivity.class);
                startActivity(intent);
                break;
            case R.id.wallet_balance_layout:
                intent.setClass(context, BalanceActivity.class);
                // BalanceActivity is opened by two rows that differ only in this "type" extra.
                intent.putExtra("type", "余额");
                startActivity(intent);
                break;
            case R.id.wallet_coupon_layout:
                intent.setClass(context, DiscountCouponActicity.class);
                // The coupon screen receives empty "type" and "orderId" extras rather than none at
                // all.
                intent.putExtra("type", "");
                intent.putExtra("orderId", "");
                startActivity(intent);
                break;
            case R.id.wallet_duodou_layout:
                intent.setClass(context, BalanceActivity.class);
                intent.putExtra("type", "多豆");
                startActivity(intent);
                break;
            case R.id.wallet_payment_password_layout:
                // Starts nothing itself; navigation waits for the presenter to call isHave.
                payPasswordPresenter.initData("0");
                break;
            case R.id.wallet_payment_layout:
                intent.setClass(context, ExemptPayActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super, because super finishes the activity and the result must already be in
        // place by then.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    public void resetTitle(CharSequence title) {

    }

    @Override
    public void isHave(String str) {
        // Comparing from the literal keeps a null str on the else branch instead of throwing.
        if ("1".equals(str)) {
            startActivity(new Intent(this, PayPasswordHaveActivity.class));
        } else {
            startActivity(new Intent(this, PayPasswordActivity.class));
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
