/*
 * Holds one tab's title, fragment class, arguments and position, plus its indicator view and the
 * four border views that GoodTypeShowFragment toggles to mark which tab is selected.
 */
package com.pridarix.client.business.shoppingcart.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

class FragmentTabInfo {
    String mText;
    Class<Fragment> fragment;
    Bundle bundle;
    View tabView;
    View left,top,right,bottom;
    private int index;
    /** Describes a tab that will contain a fragment of the given class. */
    public FragmentTabInfo(String text, Class fragment, Bundle bundle,int i) {
        this.mText = text;
        this.fragment = fragment;
        this.bundle = bundle;
        this.index=i;
    }
    public void setBorder(View left, View top, View right, View bottom) {
        this.left=left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
