/*
 * View contract that sets a title and can be told to finish its activity.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;

public interface SetUi extends BaseView {
    void resetTitle(CharSequence title);

    void finishActivity();
}
