package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.PridarixDor;

import java.util.List;

/**
 * View that shows a title and a list of PridarixDor entries.
 */
public interface PridarixDorUi extends BaseView {
    void resetTitle(CharSequence title);

    void dorList(List<PridarixDor> pridarixDors);


}
