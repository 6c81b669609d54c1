/*
 * Shows whether a payment succeeded and sends the user on by posting RxBus events before closing.
 * Success is read from the launching intent in one of three ways, chosen by the payType extra. A
 * failed payment that has an order id also calls PayReturn.returnInfo. Each button and the toolbar
 * go through goTo, which posts an OrderPayFinish with two flags and then finishes. The pay screens
 * close on that event when isPayPager is true.
 */
package com.pridarix.client.business.pay.ui.impl;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.order.CreateOrderStatu;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.rx.vo.OrderTabHostVo;
import com.pridarix.client.business.pay.utils.PayReturn;
import com.pridarix.client.databinding.ActivityOrderCreateStatuBinding;
import com.pridarix.client.photo.RxBus;

public class PayOrderStatuDetailActivity extends BaseActivity {
    public static final String PAY_TYPE = "payType";
    private boolean isSuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderCreateStatuBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_create_statu);
        initDefaultToolbar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderView();
            }
        });
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        // payType is -1 when the extra is absent, as with newWechatIntent, which sets only
        // isPaySuccess and so takes the last branch.
        int payType = intent.getIntExtra(PAY_TYPE, -1);
        // 1: Alipay result status, 0: WeChat error code
        if (payType == 1) {
            // Success only when resultStatus equals "9000" exactly; a missing extra gives null and
            // counts as failure.
            isSuccess = TextUtils.equals(intent.getStringExtra("resultStatus"), "9000");
        } else if (payType == 0) {
            // A missing errCode defaults to -1 and counts as failure.
            isSuccess = intent.getIntExtra("errCode", -1) == 0;
        } else isSuccess = intent.getBooleanExtra("isPaySuccess", false);
        //主动返回支付状态
        if (!isSuccess && !TextUtils.isEmpty(orderId))
            PayReturn.returnInfo(orderId, bindToLifecycle());

        binding.setCreateOrderStatu(new CreateOrderStatu(isSuccess));
    }

    /**
     * The meaning of each button depends on the outcome. The first button views the order or pays
     * again; the second returns home or retries.
     */
    public void CreateOrderStatuClick(View v) {
        switch (v.getId()) {
            case R.id.first_btn:
                if (isSuccess) orderView();
                else gotoPay();
                break;
            case R.id.second_btn:
                if (isSuccess) returnHome();
                else retryCreateOrder();
                break;
        }
    }

    final void orderView() {
        RxBus.getInstance().post(new OrderTabHostVo("我的订单"));
        // Both flags are true, so the pay screens that receive this event close.
        goTo(true, true);
    }

    private void gotoPay() {
        // isPayPager is false, so the pay screens stay open and the user can pay again.
        goTo(false, false);
    }

    private void returnHome() {
        RxBus.getInstance().post(new OrderTabHostVo("多洗"));
        goTo(true, true);
    }

    private void retryCreateOrder() {
        // isPayPager is true, so the pay screens close, and goodsDetail is false.
        goTo(false, true);
    }


    public void goTo(boolean goodsDetail, boolean isPayPager) {
        RxBus.getInstance().post(new OrderPayFinish(goodsDetail, isPayPager));
        finish();
    }

    @Override
    public void onBackPressed() {
        orderView();
        super.onBackPressed();
    }

    public static Intent newAliIntent(Context context, String orderId, String resultStatus) {
        return new Intent(context, PayOrderStatuDetailActivity.class).putExtra(PAY_TYPE, 1).putExtra("orderId", orderId).putExtra("resultStatus", resultStatus);
    }

    public static Intent newWechatIntent(Context context, boolean isSuccess) {
        return new Intent(context, PayOrderStatuDetailActivity.class).putExtra("isPaySuccess", isSuccess);
    }
}
