/*
 * Builds a two-page top-up pager. init sets the title, then initData creates the two fragments and
 * keeps them in a list. A FragmentPagerAdapter then serves the pages and their titles from that
 * list, and the adapter is handed to the UI. The list order decides the page order, and the
 * hard-coded titles in getPageTitle rely on that order.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.business.my.fragment.ActivateFragment;
import com.pridarix.client.business.my.fragment.FavorableFragment;
import com.pridarix.client.business.my.ui.ui.TopUpUi;

import java.util.ArrayList;
import java.util.List;

public class TopUpPresenter implements BasePresenter {
    private TopUpUi topUpUi;
    public static final String GOODS_DATA = "GoodsData";
    /**
     * The adapter reads this field on every call, so it always serves whatever list is stored here
     * at that moment.
     */
    List<Fragment> mFragments;
    private FragmentPagerAdapter mFragmentPagerAdapter;

    public TopUpPresenter(TopUpUi topUpUi) {
        this.topUpUi = topUpUi;
    }

    public void init(Bundle savedInstanceState) {
        topUpUi.resetTitle("充值");
        initData();
    }
    private void initData(){
        ActivateFragment activateFragment=new ActivateFragment();
        FavorableFragment favorableFragment=new FavorableFragment();
        mFragments=new ArrayList<Fragment>(2);
        // The favorable fragment goes in first so that it becomes page 0; this matches the title
        // "在线充值" (online top-up) returned for position 0.
        mFragments.add(favorableFragment);
        mFragments.add(activateFragment);
        topUpUi.setViewPager(getAdapter(),2);
    }
    private FragmentPagerAdapter getAdapter() {
        // The adapter is created once and then reused. Because it reads mFragments at call time, a
        // later initData that builds a new list is still reflected.
        if (mFragmentPagerAdapter == null) {
            // The adapter uses the UI's support fragment manager, so the UI must supply one before
            // the pager is set.
            mFragmentPagerAdapter = new FragmentPagerAdapter(topUpUi.obtainSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }

                @Override
                public int getCount() {
                    return mFragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Position 0 returns "在线充值" (online top-up) and position 1 returns "会员卡充值"
                    // (member-card top-up); any other position falls back to the first title.
                    return position==0?"在线充值":position==1?"会员卡充值":"在线充值";
                }
            };

        }
        return mFragmentPagerAdapter;
    }
    @Override
    public void destroy() {

    }
}
