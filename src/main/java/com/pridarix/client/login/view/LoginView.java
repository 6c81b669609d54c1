/*
 * Contract the presenter and its subscribers use to read the phone, switch the login step and
 * close the login UI.
 */
package com.pridarix.client.login.view;

import com.pridarix.client.base.BaseView;

public interface LoginView extends BaseView {
    String getPhone();
    void showStep(int step);
    void close();
}
