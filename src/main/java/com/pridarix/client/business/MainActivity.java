/*
 * Main screen hosting three tab fragments in a non-swipeable pager with a bottom indicator.
 * onCreate may launch the welcome screen, then builds the toolbar and pager. It also subscribes to
 * OrderTabHostVo events on RxBus so other screens can switch tabs. Page scrolling reconfigures the
 * toolbar per tab, and reaching the order tab posts a LoginBtnEvent. onResume refreshes the city
 * label, whose tag carries the City handed to the city picker.
 */
package com.pridarix.client.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.order.LoginBtnEvent;
import com.pridarix.client.bean.rx.vo.OrderTabHostVo;
import com.pridarix.client.business.home.ui.HomeFragment;
import com.pridarix.client.business.my.fragment.MyFragment;
import com.pridarix.client.business.order.orderList.ui.OrderListFragment;
import com.pridarix.client.business.welcome.WelcomeActivity;
import com.pridarix.client.city.CityActivity;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;
import com.pridarix.client.photo.IntentRouter;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.dialog.CustomToast;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.viewpager.SViewPager;

import rx.functions.Action1;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The text of this right-hand toolbar button also acts as the mode that onClick reads.
     */
    TextView home_rightMenu;
    IndicatorViewPager indicatorViewPager;
    /**
     * mAddress and address are both looked up from R.id.address.
     */
    TextView mAddress;
    /**
     * tabNames and tabIcons are parallel arrays indexed by tab position. The length of tabNames
     * sets the adapter count and the offscreen limit.
     */
    String[] tabNames = {"洁衣", "我的订单", "我的"};
    int[] tabIcons = {R.drawable.tab_0, R.drawable.tab_1, R.drawable.tab_2,};
    private TextView address;
    /**
     * onClick compares this value with the button text to tell service-info mode from sign-in
     * mode.
     */
    private final String RIGHT_SERVICE_NAME = "服务介绍";
    private final String RIGHT_SIGN_IN = "签到";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //未播放过欢迎页时打开欢迎页
        if (!FileUtils.fileExists(AppFiles.getFilePath(MainActivity.this, "welcome")))
            startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
        // The theme must be set before super.onCreate and setContentView so that it applies to the
        // inflated views.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initDefaultToolbar(false);
        address = (TextView) findViewById(R.id.address);
        address.setOnClickListener(this);
        home_rightMenu = ((TextView) findViewById(R.id.home_rightMenu));
        home_rightMenu.setOnClickListener(this);
        setTitle("洁衣");
        // initView must run before the page listener is added, because onPageScrolled uses
        // mAddress.
        initView();
        setViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // This runs on every scroll callback, including ones caused by setCurrentItem.
                // Position 0 shows the address and the service button, and position 1 hides both.
                if (position == 0) {
                    initDefaultToolbarGone(true);
                    mAddress.setVisibility(View.VISIBLE);
                    home_rightMenu.setText(RIGHT_SERVICE_NAME);
                    home_rightMenu.setBackgroundColor(0);
                    home_rightMenu.setVisibility(View.VISIBLE);
                    setTitle("洁衣");

                } else if (position == 1) {
                    initDefaultToolbarGone(true);
                    mAddress.setVisibility(View.GONE);
                    home_rightMenu.setVisibility(View.GONE);
                    setTitle("我的订单");
                } else if (position == 2) {
                    // Position 2 only changes toolbar visibility and leaves the title and buttons
                    // as the previous page set them.
                    initDefaultToolbarGone(false);

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only the order tab posts LoginBtnEvent, the same event the RxBus handler below
                // posts when it jumps to index 1.
                if (position == 1) {
                    RxBus.getInstance().post(new LoginBtnEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // bindToLifecycle ties this subscription to the activity lifecycle, so tab-switch events
        // stop once the activity is torn down.
        RxBus.getInstance().observe(OrderTabHostVo.class).compose(this.<OrderTabHostVo>bindToLifecycle()).subscribe(new Action1<OrderTabHostVo>() {
            @Override
            public void call(OrderTabHostVo orderTabHostVo) {
                int targetTabIndex = orderTabHostVo.getTargetTabIndex();
                // Passing false skips the page animation, and indicatorViewPager is already built
                // because setViewPager ran earlier in onCreate.
                indicatorViewPager.setCurrentItem(targetTabIndex, false);
                if (targetTabIndex == 1)
                    RxBus.getInstance().post(new LoginBtnEvent());
            }
        });

    }

    /**
     * tab横向viewpoger
     */
    private SViewPager setViewPager() {
        SViewPager viewPager = (SViewPager) findViewById(R.id.tabmain_viewPager);
        Indicator indicatorView = (Indicator) findViewById(R.id.tabmain_indicator);
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With swiping off, pages change only through the indicator or setCurrentItem.
        viewPager.setCanScroll(false);
        // An offscreen limit equal to the tab count keeps all three fragments alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(tabNames.length);
        return viewPager;
    }

    private void initView() {
        mAddress = findView(R.id.address);
    }

    /**
     * 城市和右侧菜单点击
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.address:
                i.setClass(this, CityActivity.class);
                // The tag is the City stored by resetCity, passed as a Parcelable extra.
                i.putExtra("city", (Parcelable) v.getTag());
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
                break;
            case R.id.home_rightMenu:
                // Any text other than RIGHT_SERVICE_NAME is treated as sign-in and only shows a
                // short toast.
                if (RIGHT_SERVICE_NAME.equals(((TextView) v).getText().toString())) {
                    // Opens the service-introduction page through IntentRouter.
                    IntentRouter.openUrl(this, "http://www.laundry.example/wechat/views/?#wechat/serviceintroduction");
                } else {
                    //点击签到
                    CustomToast.makeToast(this, "签到", Toast.LENGTH_SHORT).show();

                }

                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city is read on every resume, so a change made while another screen was in front
        // shows on return.
        City city = CurrentCity.getCurrentCity();
        resetCity(city);

    }

    private void resetCity(City c) {
        // The trailing space is part of the label text.
        address.setText(String.format("%s ", c.getName_city()));
        address.setTag(c);
    }

    class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // context = appcontext
            inflater = LayoutInflater.from(MainActivity.this.getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        /**
         * 获得Tab的View
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // An existing convertView is reused, and tab_bottom is inflated only when none is
            // given.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_bottom, container, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.tab_content_image);
            imageView.setImageResource(tabIcons[position]);
            TextView textView = (TextView) convertView.findViewById(R.id.tab_content_text);
            textView.setText(tabNames[position]);
            return convertView;
        }

        /**
         * 获得Fragment
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new OrderListFragment();
                    break;
                case 2:
                    fragment = new MyFragment();
                    break;
                default:
                    fragment = new HomeFragment();
                    break;
            }
            return fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the home page as the pager's FragmentPagerAdapter tagged it, not a new HomeFragment
        getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tabmain_viewPager + ":0").onActivityResult(requestCode, resultCode, data);
    }
}
