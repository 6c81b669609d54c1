/*
 * Receives the Boolean result of the background login write on the main thread and only logs it
 * under the "Login" tag.
 */
package com.pridarix.client.login;

import android.util.Log;

import rx.functions.Action1;

final class LoginSaveAction implements Action1<Boolean> {

    public void call(Boolean b) {
        logResult(b);
    }

    public void logResult(Boolean success) {
        Log.d("Login", "离线存储:"+success);
    }
}
