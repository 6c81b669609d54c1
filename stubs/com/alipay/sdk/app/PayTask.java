// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing is not had here, so every payment comes back cancelled (6001), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String RESULT_CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Answers at once, in Alipay's result format: resultStatus 6001, cancelled by the user. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return RESULT_CANCELLED;
    }
}
