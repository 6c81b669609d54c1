// Stand-in for ViewPagerIndicator's Indicator (library not served): a row of tab views that marks the current one.
package com.shizhefei.view.indicator;

import android.view.View;

public interface Indicator {
    void setTabs(View[] tabs, OnItemSelectedListener listener);

    void setCurrentItem(int item);

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
