package com.pridarix.client.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments, shown in the container given to setup. A fragment is made
 * when its tab is first chosen and is then only hidden and shown, so it keeps its state. The
 * layout holds the TabWidget (android:id/tabs) and an empty FrameLayout (android:id/tabcontent).
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {

    private final ArrayList<FragmentInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private FragmentInfo currentTab;
    private OnTabChangeListener onTabChangeListener;

    public FragmentTabHost(Context context) {
        this(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnTabChangedListener(this);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(this);
        tabs.add(new FragmentInfo(tabSpec.getTag(), fragmentClass, args));
        addTab(tabSpec);
        // the first tab is the current one (a host whose TabHost doesn't report that still shows it)
        if (currentTab == null) {
            onTabChanged(tabSpec.getTag());
        }
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentInfo newTab = null;
        for (FragmentInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (newTab != null && newTab != currentTab) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentTab != null && currentTab.fragment != null) {
                transaction.hide(currentTab.fragment);
            }
            if (newTab.fragment == null) {
                newTab.fragment = Fragment.instantiate(context, newTab.clazz.getName(), newTab.args);
                transaction.add(containerId, newTab.fragment, newTab.tag);
            } else {
                transaction.show(newTab.fragment);
            }
            transaction.commit();
            currentTab = newTab;
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * The tabs' own content is an empty view; the fragments go to the container.
     */
    @Override
    public View createTabContent(String tag) {
        return new View(context);
    }
}
