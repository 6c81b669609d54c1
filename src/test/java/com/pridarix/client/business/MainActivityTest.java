/*
 * Tests the main screen with Robolectric against the in-process backend that AppTest starts. Each
 * test builds MainActivity through start(), which also checks that the welcome screen is launched
 * first. Answers from the network or the RxBus are awaited with waitUntil, which runs the main
 * looper. Other screens are not shown by the activity itself: their intents are read from its
 * shadow, and the city chooser is built by hand from its intent.
 */
package com.pridarix.client.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.bean.rx.vo.OrderTabHostVo;
import com.pridarix.client.business.welcome.WelcomeActivity;
import com.pridarix.client.city.CityActivity;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.databinding.ActivityCityBinding;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** S2-S4: the main screen as the launcher opens it. */
public class MainActivityTest extends AppTest {

    /**
     * Robolectric's getNextStartedActivity takes the intent off the shadow's queue, so this check
     * consumes the WelcomeActivity launch, and later reads in the tests get the intents that
     * follow it.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    @Test
    public void s2_tabsSwitchByTheirButtonsAndByAPostedTab() {
        ActivityController<MainActivity> made = start();
        ViewPager gone = (ViewPager) made.get().findViewById(R.id.tabmain_viewPager);
        // made again (the phone turned) while logged out: the posted tab reaches the new screen only
        MainActivity main = made.recreate().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.tabmain_viewPager);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabmain_indicator);

        // Clicking the third indicator child moves the pager straight to index 2 and marks that
        // child selected, without the bus.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        // The bus event is handled on the main looper, so the test waits for the title 我的订单 before
        // checking that the pager is on page 1.
        RxBus.getInstance().post(new OrderTabHostVo(OrderTabHostVo.TAB_HOST_ORDER));
        waitUntil(() -> "我的订单".contentEquals(main.getTitle()));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertEquals(0, gone.getCurrentItem());
    }

    @Test
    public void s3_theChosenCityShowsOnReturnAndIsKept() {
        ActivityController<MainActivity> main = start();
        TextView address = (TextView) main.get().findViewById(R.id.address);
        // The city is cleared before each test, so the address starts as 北京市 with a trailing
        // space, which is part of the shown text.
        assertEquals("北京市 ", address.getText().toString());
        address.performClick();

        // The click only records the chooser's intent; CityActivity is built from it here, so its
        // finishing does not return anything to main by itself.
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, chooser).setup().get();
        ActivityCityBinding binding = DataBindingUtil.findBinding(((ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("北京市", binding.hintView.getText().toString());
        // the screen's first binding pass, before anything sets the loading flag
        DataBindingUtil.inflate(cities.getLayoutInflater(), R.layout.activity_city, null, false).executePendingBindings();
        // The rows come from the backend; two are expected, and the second, 上海市, is the one
        // tapped.
        waitUntil(() -> binding.cityList.getChildCount() == 2);
        View shanghai = binding.cityList.getChildAt(1);
        assertEquals("上海市", ((TextView) shanghai).getText().toString());
        shanghai.performClick();
        assertTrue(cities.isFinishing());

        // Pausing and resuming main stands in for coming back from the chooser; the address then
        // shows the chosen city, and CurrentCity holds its id 310100.
        main.pause().resume();
        assertEquals("上海市 ", address.getText().toString());
        assertEquals("310100", CurrentCity.getCurrentCity().getId_city());
    }

    @Test
    public void s4_theServiceIntroductionOpensTheWebPage() {
        MainActivity main = start().get();
        TextView menu = (TextView) main.findViewById(R.id.home_rightMenu);
        // The menu's text arrives after the screen is set up, so the test waits for 服务介绍 before
        // tapping and checking the PARAM_URL extra.
        waitUntil(() -> "服务介绍".contentEquals(menu.getText()));
        menu.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.laundry.example/wechat/views/?#wechat/serviceintroduction", page.getStringExtra("PARAM_URL"));
    }
}
