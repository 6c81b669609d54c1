/*
 * Covers booking a pickup from the order screen and holds helpers that other tests share. The
 * helpers log in with a saved default address through the app's address API, read the newest order
 * back from the order API, open the order screen and wait for its address block, and read the
 * latest toast. The main test picks tomorrow's slot through TimeChoosePopupWindowTest, adds a
 * remark and submits, then checks both the tab event on RxBus and the stored order. The second
 * test covers the prompt to log in and the refusal when no address or time is set.
 */
package com.pridarix.client.business.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.rx.vo.OrderTabHostVo;
import com.pridarix.client.business.home.HomeTest;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.order.orderList.model.OrderApi;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.pridarix.client.business.time.TimeChoosePopupWindowTest.pickTomorrow;

/** H4 book a pickup with address, time slot and remark; the checks on the way. */
public class OrderCreateActivityTest extends AppTest {

    /** Logs in with a default address in the current city (北京市), made through the app's address API. */
    public static void loginWithAddress(String phone) {
        // Logging in comes first, and toBlocking().first() waits for the reply, so the address
        // exists before any screen loads.
        login(phone);
        RetrofitClient.createService("http://mapi.shop.example:8091/mapi/v1/", HttpWallet.class)
                .addAddress("张三", phone, "110100", "110105", "示例路1号").toBlocking().first();
    }

    /** The newest order of the logged-in user, as the orders tab lists it. */
    public static Order lastOrder() {
        return RetrofitClient.createService("http://api.example:8091/mapi/", OrderApi.class)
                .getOrderList().toBlocking().first().getResult().get(0).getOrderinfo();
    }

    public static OrderCreateActivity open(android.content.Intent intent) {
        OrderCreateActivity screen = Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
        View address = screen.findViewById(R.id.createOrder_Address);
        // The address block turns visible only once the address has loaded, so callers get a
        // screen that is ready to read.
        waitUntil(() -> address.getVisibility() == View.VISIBLE);
        return screen;
    }

    public static String toast() {
        // Precondition: a toast has been shown, and its whole view is a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void h4_booksAPickupAndShowsTheOrdersTab() {
        loginWithAddress("13800000811");
        AppCompatActivity home = HomeTest.home();
        home.findViewById(R.id.topLayout).performClick();
        OrderCreateActivity screen = open(shadowOf(home).getNextStartedActivity());
        assertEquals("张三", ((TextView) screen.findViewById(R.id.createOrder_receiverName)).getText().toString());
        Button submit = screen.findViewById(R.id.createOrder_submitOrder);
        // Slot 2 is 12:00 tomorrow; submit becomes enabled only once both the address and the time
        // are set.
        pickTomorrow(screen, 2);
        waitUntil(submit::isEnabled);
        ((EditText) screen.findViewById(R.id.createOrder_remark)).setText("门口取");
        List<OrderTabHostVo> tabs = new ArrayList<>();
        // Subscribing before submitting catches the tab event posted when the booking succeeds.
        RxBus.getInstance().observe(OrderTabHostVo.class).subscribe(tabs::add);

        submit.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("预约成功", toast());
        assertEquals(1, tabs.get(0).getTargetTabIndex());
        Order order = lastOrder();
        assertEquals("App", order.getChannelName());
        assertEquals("门口取", order.getRemark());
        // 3600000 ms is one hour, the span of each slot.
        assertEquals(3600000L, order.getAppointEndtime() - order.getAppointStarttime());
    }

    @Test
    public void h4_asksToLogInForAnAddressAndRefusesWithoutAddressAndTime() {
        OrderCreateActivity screen = Robolectric.buildActivity(OrderCreateActivity.class).setup().get();
        screen.findViewById(R.id.createOrder_addAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a login, tapping add-address adds a fragment under the screen's tag, which can
        // be found after idling the looper.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("OrderCreateActivity"));

        Button submit = screen.findViewById(R.id.createOrder_submitOrder);
        // Submitting with neither address nor time only toasts a refusal.
        submit.performClick();
        assertEquals("请先选择地址跟时间!!!", toast());
        // the button comes back for another try
        assertTrue(submit.isEnabled());
    }
}
