/*
 * View contract that sets a title and takes an int value through showView.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;

public interface ExemptPayUi extends BaseView {

    void showView(int visible);

    void resetTitle(CharSequence title);
}
