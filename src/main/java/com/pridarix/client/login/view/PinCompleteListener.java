package com.pridarix.client.login.view;

import android.app.ProgressDialog;

import com.dpizarro.pinview.library.a_2;
import com.pridarix.client.dialog.ProgressDialogs;

class PinCompleteListener implements  a_2 {
    final LoginDialog loginDialog;

    PinCompleteListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void a(boolean isFilled, String pin) {
        if (isFilled) {
            ProgressDialog dialog = ProgressDialogs.createProgressDialog(loginDialog.getContext(), "正在登录....", false);
            loginDialog.presenter.submitCode(pin, loginDialog, dialog);
        }
    }
}
