// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing is not had here, so every payment comes back failed (4000), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String RESULT_FAILED = "resultStatus={4000};memo={订单支付失败};result={}";

    public PayTask(Activity activity) {
    }

    /** Answers at once, in Alipay's result format: resultStatus 4000, the payment failed. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return RESULT_FAILED;
    }
}
