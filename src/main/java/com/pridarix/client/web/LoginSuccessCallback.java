/*
 * After a successful login, calls the JavaScript function named by the recall parameter and passes
 * it the login detail as JSON.
 */
package com.pridarix.client.web;

import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.login.presenter.LoginListener;
import com.google.gson.Gson;

import java.util.HashMap;

class LoginSuccessCallback implements LoginListener {

    final WebActivity activity;
    final HashMap params;

    LoginSuccessCallback(WebActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void OnLoginSuccess(LoginDetail detail) {
        // The detail is already a JSON string, so callJs encodes it a second time and the page
        // receives it as a string value.
        JsBridge.callJs(activity.webView, (String) params.get("recall"), new Gson().toJson(detail));
    }
}
