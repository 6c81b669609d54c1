/*
 * View contract that receives a title and a success callback carrying an int type.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;

public interface ForgetUi extends BaseView {
    void resetTitle(CharSequence title);

    void success(int type);
}
