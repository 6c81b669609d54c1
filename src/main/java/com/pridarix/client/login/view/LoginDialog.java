/*
 * Dialog fragment that shows the two login steps, phone entry and code entry, and forwards user
 * actions to a LoginPresenter created in onViewCreated. The login or resend button asks the
 * presenter for a code, and the presenter's subscriber then calls showStep to reveal the PinView.
 * When the PinView is filled, PinCompleteListener submits the code. A successful login calls
 * close, and cancelling logs out and dismisses. Dismissal clears the shared listener list, and
 * onDestroy releases the presenter.
 */
package com.pridarix.client.login.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dpizarro.pinview.library.PinView;
import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseDialogFragment;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.presenter.LoginListener;
import com.pridarix.client.login.presenter.LoginPresenter;
import com.pridarix.client.photo.CountDownButton;
import com.trello.rxlifecycle.LifecycleTransformer;

public class LoginDialog extends BaseDialogFragment implements View.OnClickListener, LoginView {

    View backButton;
    View codeLayout;
    View phoneLayout;
    private PinView pinView;
    private EditText phoneInput;
    private TextView hintText;
    private CountDownButton countDownTimer;

    //手机号登陆状态,其他值为输入验证码状态
    static final int STATE_LOGIN_PHONE = 201505;

    /**
     * Package-visible so PinCompleteListener can call submitCode on it.
     */
    LoginPresenter presenter;

    public LoginDialog() {
        super();
    }


    /**
     * The listener goes into LoginPresenter's static list before the dialog is shown, so it is
     * registered before the presenter exists and still receives the login result.
     */
    public static void show(FragmentManager manager, String tag, LoginListener listener) {
        LoginDialog dialog = new LoginDialog();
        dialog.setLoginListener(listener);
        if (!dialog.isAdded()) {
            if (dialog.getDialog() == null) {
                dialog.show(manager, tag);
            } else {
                if (!dialog.getDialog().isShowing()) {
                    dialog.show(manager, tag);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is created before any click listener is wired below, so a click never
        // finds it null.
        presenter = new LoginPresenter(this);
        super.onViewCreated(view, savedInstanceState);
        backButton = view.findViewById(R.id.img_login_back);
        backButton.setOnClickListener(this);
        view.findViewById(R.id.login_cancel).setOnClickListener(this);
        //手机号布局
        phoneLayout = view.findViewById(R.id.login_phone_layout);
        phoneInput = (EditText) view.findViewById(R.id.edt_login_phone);
        view.findViewById(R.id.to_login_code).setOnClickListener(this);
        //验证码布局
        codeLayout = view.findViewById(R.id.login_code_layout);
        TextView resendCode = (TextView) view.findViewById(R.id.txt_login_again);
        hintText = (TextView) view.findViewById(R.id.txt_login_code_hint);
        pinView = (PinView) view.findViewById(R.id.pin_view);
        pinView.setOnCompleteListener(new PinCompleteListener(this));
        resendCode.setOnClickListener(this);
        // The resend text view is driven by this CountDownButton, which showStep starts each time
        // the code step is entered.
        countDownTimer = new CountDownButton(60500L, 1000, resendCode);
        // The dialog always opens on the phone step.
        showStep(STATE_LOGIN_PHONE);
    }

    public void setLoginListener(LoginListener loginListener) {
        LoginPresenter.addListener(loginListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            ///点击了登陆按钮,先要获取验证码,然后发送验证码验证手机号
            case R.id.to_login_code:
                // The pin is cleared and the number is copied to the hint at once, before the code
                // request returns, so the code step shows the number being verified.
                presenter.login(v.getContext());
                pinView.clear();
                hintText.setText(phoneInput.getText());
                break;
            //点击了返回按钮,跳转到手机号输入
            case R.id.img_login_back:
                showStep(STATE_LOGIN_PHONE);
                break;
            //重新发送
            case R.id.txt_login_again:
                // Resend repeats login, which re-reads and re-checks the phone field and opens a
                // new progress dialog.
                presenter.login(v.getContext());
                break;
            //点击了关闭,退出登录
            case R.id.login_cancel:
                // Closing counts as logging out: it deletes the saved login and posts an empty
                // LoginDetail before dismissing.
                LoginManager.logout(v.getContext());
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces do not affect the emptiness and format checks in login.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public void showStep(int step) {
        // Only the exact STATE_LOGIN_PHONE value shows the phone step; every other value shows
        // code entry and restarts the countdown.
        if (step == STATE_LOGIN_PHONE) {
            phoneLayout.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            countDownTimer.start();
        }
    }

    @Override
    public void close() {
        LoginDialog.this.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Listeners are cleared on dismissal, so a later dialog does not notify the ones
        // registered for this one.
        hideKeyboard();
        presenter.clearListeners();
        super.onDismiss(dialog);
    }

    @Override
    public Context obtainContext() {
        return getContext();
    }

    private void hideKeyboard() {
        // The keyboard is hidden only in the code step, using the window token of the view focused
        // inside pinView.
        if (phoneLayout.getVisibility() != View.VISIBLE) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(pinView.findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        // Lets the presenter tie its requests to this fragment's lifecycle through RxLifecycle's
        // bindToLifecycle.
        return bindToLifecycle();
    }
}
