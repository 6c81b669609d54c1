/*
 * View contract that receives a title and an isHave callback with a string flag.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;

public interface PayPasswordUi extends BaseView {
    void resetTitle(CharSequence title);

    void isHave(String isOrNo);
}
