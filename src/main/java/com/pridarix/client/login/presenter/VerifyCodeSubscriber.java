/*
 * Receives the reply to the code request. Success switches the view to the code-entry step. An
 * error shows a network toast after the base handling. onFinish dismisses the progress dialog that
 * login opened.
 */
package com.pridarix.client.login.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.dialog.CustomToast;

class VerifyCodeSubscriber extends ResponseSubscriber<String> {
    final LoginPresenter presenter;
    final Context context;
    final ProgressDialog progressDialog;

    VerifyCodeSubscriber(LoginPresenter presenter,Context context,ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.context=context;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onSuccess(String s) {
        onCodeSent(s);
    }

    /**
     * The returned string is not used. Any step other than LoginDialog's phone state selects code
     * entry, so 0 shows the code layout and starts the resend countdown.
     */
    public void onCodeSent(String data) {
        // 非手机号状态,切换到验证码输入
        presenter.view.showStep(0);
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CustomToast.makeToast(context,"网络小哥跑了...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Throwable e) {
        progressDialog.dismiss();
        super.onFinish(e);
    }
}
