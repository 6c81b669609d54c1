/*
 * View contract, not extending BaseView, that supplies a support FragmentManager and accepts a
 * pager adapter together with an int index.
 */
package com.pridarix.client.business.my.ui.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

public interface TopUpUi {
    void resetTitle(CharSequence title);

    FragmentManager obtainSupportFragmentManager();

    void setViewPager(PagerAdapter adapter, int index);

}
