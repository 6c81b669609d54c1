/*
 * Shows one goods type: its message text and one tab per child type, each tab hosting an
 * ItemGoodTypeShowFragment built from that child. The GoodsType arrives as the "GoodsData"
 * argument set through newInstance. initView turns its children into FragmentTabInfo entries and
 * then builds the tab host, inflating an indicator view for each entry. onTabChanged repaints
 * every indicator's background and borders by matching titles against the selected tab id. It is
 * called once directly for the first tab so that the initial state is drawn.
 */
package com.pridarix.client.business.shoppingcart.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.photo.ViewIds;
import com.pridarix.client.views.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeShowFragment extends BaseFragment implements TabHost.OnTabChangeListener {
    FrameLayout frameLayout;
    FragmentTabHost mTabHost;
    TextView mMessage;
    private List<FragmentTabInfo> fragmentTabInfos = new ArrayList<>();

    /**
     * The bundle must carry a GoodsType parcelable under "GoodsData", because initView reads it
     * without a null check.
     */
    public static GoodTypeShowFragment newInstance(Bundle bundle) {
        GoodTypeShowFragment fragment = new GoodTypeShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_detail_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabHost = (FragmentTabHost) view.findViewById(android.R.id.tabhost);
        frameLayout = (FrameLayout) view.findViewById(R.id.ServiceDetailActivity_fq);
        mMessage=(TextView)view.findViewById(R.id.ServiceDetailActivity_message);
        initView(view);
    }

    private void initView(View view) {
        GoodsType goodsType= getArguments().getParcelable("GoodsData");
        ArrayList<GoodsType> arrayList= goodsType.getGoodsType();
        mMessage.setText(goodsType.getMessage());
        // The list is cleared so that creating the view again does not append a second set of
        // tabs.
        fragmentTabInfos.clear();
        // With a null or empty child list, no tab host setup happens and only the message is
        // shown.
        if (arrayList!=null&&arrayList.size()>0) {
            int size = arrayList.size();
            for (int i=0;i<size;i++) {
                GoodsType child=arrayList.get(i);
                fragmentTabInfos.add(new FragmentTabInfo(child.getTitle(), ItemGoodTypeShowFragment.class, ItemGoodTypeShowFragment.newBundle(child),i));
            }
            mTabHost.setTag(Integer.valueOf(size));
            // The content frame gets a freshly generated id just before setup, which uses that id
            // as the container for the tab fragments.
            frameLayout.setId(ViewIds.generateViewId());
            mTabHost.setup(view.getContext(), getChildFragmentManager(), frameLayout.getId());
            mTabHost.getTabWidget().setDividerDrawable(null);
            for (int i = 0; i < fragmentTabInfos.size(); i++) {
                FragmentTabInfo fragmentTabInfo = fragmentTabInfos.get(i);
                // The tab id is the child's title, and onTabChanged matches on that title, so tabs
                // sharing the selected title are all drawn as selected.
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(fragmentTabInfo.mText).setIndicator(getTabItemView(i,view));
                mTabHost.addTab(tabSpec, fragmentTabInfo.fragment, fragmentTabInfo.bundle);
            }
            // The listener is set after all tabs are added, then the first title is passed in
            // directly so the first tab starts out drawn as selected.
            mTabHost.setOnTabChangedListener(this);
            String text=fragmentTabInfos.get(0).mText;
            onTabChanged(text);
        }
    }

    private View getTabItemView(int i,View view) {
        FragmentTabInfo info = fragmentTabInfos.get(i);
        // Inflated with no parent; the indicator and its border views are stored in the info so
        // onTabChanged can restyle them later.
        View tableView = LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_service_detail_tabhost, null);
        info.tabView=tableView;
        info.setBorder(tableView.findViewById(R.id.fragment_service_detail_tabhost_view_left), tableView.findViewById(R.id.fragment_service_detail_tabhost_view_top),
                tableView.findViewById(R.id.fragment_service_detail_tabhost_view_right), tableView.findViewById(R.id.fragment_service_detail_tabhost_view_bottom));
        TextView textView = (TextView) tableView.findViewById(R.id.fragment_service_detail_tabhost_tv);
        textView.setText(info.mText);
        return tableView;
    }

    @Override
    public void onTabChanged(String tabId) {
        int size=fragmentTabInfos.size();
        // Holds the index of the selected tab once the loop reaches it; until then it is -1, which
        // makes i+1 equal 0.
        int i=-1;
        for (int ii=0;ii<size;ii++) {
            FragmentTabInfo info=fragmentTabInfos.get(ii);
            if (info.mText.equals(tabId)) {
                i=ii;
                info.tabView.setBackgroundResource(R.color.service_detail_tabhost);
                info.top.setVisibility(View.VISIBLE);
                info.left.setVisibility(View.VISIBLE);
                info.left.setBackgroundResource(R.color.view_bg);
                info.right.setVisibility(View.VISIBLE);
                info.bottom.setVisibility(View.INVISIBLE);
            }else {
                // With four tabs and the third selected: tab 0 hides its left border as the first
                // tab, tab 1 shows it because i+1 is still 0, tab 2 is drawn as selected, and tab
                // 3 hides it because it follows the selected tab.
                info.tabView.setBackgroundResource(R.color.item_selector);
                info.top.setVisibility(View.INVISIBLE);
                // no left border on the first tab or on the tab right after the selected one
                if (ii!=0&&ii!=(i+1)) {
                    info.left.setVisibility(View.VISIBLE);
                    info.left.setBackgroundResource(R.color.view_bg2);
                }else info.left.setVisibility(View.INVISIBLE);
                info.right.setVisibility(View.INVISIBLE);
                info.bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
