/*
 * Drives the two-step phone login for a LoginView. login checks the phone, shows a progress dialog
 * and asks the server for a code, handing the reply to VerifyCodeSubscriber. submitCode sends the
 * phone and code and hands the reply to LoginResultSubscriber. Both requests are bound to the
 * view's lifecycle. Listeners live in one static list shared by all presenters;
 * LoginResultSubscriber reads it directly and clearListeners empties it.
 */
package com.pridarix.client.login.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.login.api.LoginApi;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.login.view.LoginView;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.photo.PhoneCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginPresenter implements BasePresenter {
    LoginView view;
    private LoginApi api;
    /**
     * Static and package-visible so LoginResultSubscriber can iterate it. addListener creates the
     * list lazily, so listeners added before any presenter exists are kept.
     */
    static List<LoginListener> listeners;

    public LoginPresenter(LoginView view) {
        // Created only when absent, so a new presenter never replaces a list that already holds
        // listeners.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        this.view = view;
        // Each presenter builds its own LoginApi client for the fixed base address.
        api = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", LoginApi.class);
    }

    public static void addListener(LoginListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void login(Context context) {
        String phone = view.getPhone();
        // An empty phone is reported first; only a non-empty number reaches the format check.
        if (TextUtils.isEmpty(phone)) {
            CustomToast.makeToast(context, "小主,手机号忘赏给小多了5555", Toast.LENGTH_SHORT).show();
        } else {
            if (PhoneCaller.isValidPhone(phone)) {
                // The view's context is cast to Activity, so the view must be hosted in an
                // Activity.
                ProgressDialog dialog = ProgressDialogs.createProgressDialog((Activity) view.obtainContext(), "正在拼命登陆请稍后...", true);
                dialog.show();
                api.requestVerificationCode(phone)
                        .compose(view.bindToLifecycleRxJava())
                        .compose(RequestTransformers.defaultTransformer())
                        .subscribe(new VerifyCodeSubscriber(this,context,dialog));
            } else {
                CustomToast.makeToast(context, "请检查手机号!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void destroy() {
        // login and submitCode dereference these fields, so neither may be called on this
        // presenter after destroy.
        view = null;
        api = null;
    }

    public void submitCode(String code, LoginDialog loginDialog,ProgressDialog dialog) {
        // Maps server error code 40004 to the message handed to transformerWithErrors for that
        // code.
        HashMap<Integer, String> errors = new HashMap<>();
        errors.put(40004, "无效的验证码");
        dialog.show();
        // The phone is read again from the view at submit time, so editing the field after
        // requesting a code changes which number is verified.
        api.verifyLogin(view.getPhone(), code)
                .compose(view.bindToLifecycleRxJava())
                .compose(RequestTransformers.<RootResponse<LoginDetail>>transformerWithErrors(errors))
                .subscribe(new LoginResultSubscriber(this,loginDialog,dialog));
    }

    public void clearListeners() {
        // Empties the shared static list, which drops listeners registered through every
        // presenter, not only this one.
        listeners.clear();
    }

}
