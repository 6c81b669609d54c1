/*
 * Submits the code when the PinView reports completion. If every box is filled, it creates a
 * progress dialog and passes the pin, the LoginDialog and that dialog to the presenter's
 * submitCode, which shows the dialog. Completion events with unfilled boxes are ignored.
 */
package com.pridarix.client.login.view;

import android.app.ProgressDialog;

import com.dpizarro.pinview.library.PinView;
import com.pridarix.client.dialog.ProgressDialogs;

class PinCompleteListener implements  PinView.OnCompleteListener {
    final LoginDialog loginDialog;

    PinCompleteListener(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onComplete(boolean isFilled, String pin) {
        if (isFilled) {
            ProgressDialog dialog = ProgressDialogs.createProgressDialog(loginDialog.getContext(), "正在登录....", false);
            loginDialog.presenter.submitCode(pin, loginDialog, dialog);
        }
    }
}
