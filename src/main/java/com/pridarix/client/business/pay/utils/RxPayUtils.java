/*
 * Runs a payment request through the PayTask SDK on an IO thread while a non-cancelable progress
 * dialog is shown. Back on the main thread, it parses the raw result string with PayResult and
 * passes its status code to the caller's callback. Both the success and error paths dismiss the
 * dialog first. On error the callback receives null after a toast.
 */
package com.pridarix.client.business.pay.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxPayUtils {

    public static void requestALiPay(Activity activity, String payInfo, OnPayResponse onPayResponse) {
        ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(activity, "正在请求支付宝,请稍后...", false);
        progressDialog.show();

        // pay returns its result directly, so it blocks until the payment flow ends. That is why
        // it is subscribed on the IO scheduler and observed on the main thread.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            PayTask alipay = new PayTask(activity);
            String result = alipay.pay(payInfo, true);
            subscriber.onNext(result);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismiss();
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    onPayResponse.onPayResponse(resultStatus);

                }, throwable -> {
                    progressDialog.dismiss();
                    CustomToast.makeToast(EsApplication.getAppContext(), "支付宝异常", Toast.LENGTH_SHORT).show();
                    onPayResponse.onPayResponse(null);
                });


    }

    /**
     * Implementations must handle a null status, which means the payment call itself threw rather
     * than returning a payment outcome.
     */
    public interface OnPayResponse {

        void onPayResponse(String payResponse);

    }


}
