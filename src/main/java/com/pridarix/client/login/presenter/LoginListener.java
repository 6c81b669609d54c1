/*
 * Callback that LoginResultSubscriber invokes on each registered listener, passing the LoginDetail
 * after a successful login.
 */
package com.pridarix.client.login.presenter;

import com.pridarix.client.bean.login.LoginDetail;

public interface LoginListener {
    void OnLoginSuccess(LoginDetail detail);
}
