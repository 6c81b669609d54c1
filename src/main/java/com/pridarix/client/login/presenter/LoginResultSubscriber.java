/*
 * Handles the verify-login reply. On a non-null LoginDetail it sets the push alias to the user id,
 * saves the login, notifies every listener in LoginPresenter's static list, re-initialises the
 * Retrofit client and closes the login view. On null it shows a failure toast. The progress dialog
 * is dismissed after the result, on error and on completion.
 */
package com.pridarix.client.login.presenter;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.dialog.CustomToast;
import com.xiaomi.mipush.sdk.MiPushClient;

class LoginResultSubscriber extends ResponseSubscriber<LoginDetail> {
    final LoginPresenter presenter;
    final LoginDialog loginDialog;
    final ProgressDialog progressDialog;

    LoginResultSubscriber(LoginPresenter presenter, LoginDialog dialog, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.loginDialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(LoginDetail loginDetail) {
        handleLoginResult(loginDetail);
    }

    public void handleLoginResult(LoginDetail data) {
        if (data != null) {
            // The alias is the user id as a string, so id 42 becomes "42".
            MiPushClient.setAlias(loginDialog.getContext(), String.valueOf(data.getId()), null);
            //保存登陆信息
            LoginManager.saveLogin(loginDialog.getContext(), data);
            //通知所有的登陆监听者
            if (LoginPresenter.listeners != null && LoginPresenter.listeners.size() > 0) {
                // Notification runs before close() below, whose dismissal empties this list in
                // LoginDialog.onDismiss.
                for (LoginListener listener : LoginPresenter.listeners) {
                    listener.OnLoginSuccess(data);
                }
            }
            //重新初始化retrofit client
            RetrofitClient.init();
            //关闭登陆弹窗
            presenter.view.close();
        } else {
            CustomToast.makeToast(presenter.view.obtainContext(), "登录失败,请稍后重试...", Toast.LENGTH_SHORT).show();
        }
        // onError and onCompleted also dismiss this dialog, so it closes however the request ends.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
