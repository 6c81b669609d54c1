/*
 * Exercises the home tab hosted in a bare AppCompatActivity. It checks that its three recyclers
 * and its banner fill from the backend, and that the top, bottom and action layouts start the
 * order, brand and store-order screens. The two ordering tests chain screens by passing each
 * captured next Intent to Robolectric.buildActivity. They reuse login, toast, lastOrder and
 * pickTomorrow from the order and time-picker tests, and end by reading the channel name of the
 * last created order. Loading is asynchronous, so counts and enabled states are awaited with
 * waitUntil rather than asserted at once.
 */
package com.pridarix.client.business.home;

import static com.pridarix.client.business.shoppingcart.OrderCreateActivityTest.lastOrder;
import static com.pridarix.client.business.shoppingcart.OrderCreateActivityTest.loginWithAddress;
import static com.pridarix.client.business.shoppingcart.OrderCreateActivityTest.toast;
import static com.pridarix.client.business.time.TimeChoosePopupWindowTest.pickTomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.business.home.ui.AnyOrientationCaptureActivity;
import com.pridarix.client.business.home.ui.BrandActivity;
import com.pridarix.client.business.home.ui.HeiKeStoreCreateOrderActivity;
import com.pridarix.client.business.home.ui.HomeFragment;
import com.pridarix.client.business.shoppingcart.OrderCreateActivityTest;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** H1 browse home; the home actions open H4, H6 and H7. */
public class HomeTest extends AppTest {

    /** Hosts the home tab as MainActivity's page 0 does. */
    public static AppCompatActivity home() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found by id on the
        // host as soon as home() returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment(), "home").commitNow();
        return host;
    }

    public static RecyclerView recycler(AppCompatActivity host, int id) {
        // The cast is unchecked: the id must name a RecyclerView in the fragment's layout or this
        // throws ClassCastException, and an id not in the tree gives null, which fails at the
        // caller's getAdapter().
        return (RecyclerView) host.findViewById(id);
    }

    @Test
    public void h1_showsClassesBannerActivitiesAndBrandsAndOpensTheActions() {
        AppCompatActivity host = home();
        // Both lower recyclers must be filled before anything is asserted; the first recycler is
        // only counted after this wait.
        waitUntil(() -> recycler(host, R.id.secondRecycler).getAdapter().getItemCount() == 4
                && recycler(host, R.id.thirdRecycler).getAdapter().getItemCount() == 2);
        // one activity row between the two spacer rows, one banner page
        assertEquals(3, recycler(host, R.id.firstRecycler).getAdapter().getItemCount());
        // The banner's pager adapter fills on its own, so it gets a separate wait.
        waitUntil(() -> ((ViewPager) host.findViewById(R.id.banner_Content)).getAdapter().getCount() == 1);

        // Each click is followed at once by getNextStartedActivity, which takes that intent off
        // the shadow's queue, so the three checks read three separate starts in order.
        host.findViewById(R.id.topLayout).performClick();
        assertEquals(OrderCreateActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.bottomLayout).performClick();
        assertEquals(BrandActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.actionLayout).performClick();
        assertEquals(HeiKeStoreCreateOrderActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h6_ordersThroughABrandCooperationWithItsGoodsNumber() {
        loginWithAddress("13800000802");
        AppCompatActivity host = home();
        host.findViewById(R.id.bottomLayout).performClick();
        // The intent started by the bottom-layout click is replayed into a real BrandActivity, so
        // the screen gets the extras the home tab sent.
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // the screen's first binding pass, before anything sets the visible flag
        DataBindingUtil.inflate(brands.getLayoutInflater(), R.layout.co_branding_main, null, false).executePendingBindings();
        RecyclerView list = (RecyclerView) brands.findViewById(R.id.m_recycler_view_co_branding);
        // Two cooperation rows are expected. Tapping the first one finishes the brand screen and
        // starts the order screen read just below.
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        assertTrue(brands.isFinishing());
        OrderCreateActivity order = OrderCreateActivityTest.open(shadowOf(brands).getNextStartedActivity());
        pickTomorrow(order, 3);
        Button submit = (Button) order.findViewById(R.id.createOrder_submitOrder);
        // Submit is only awaited as enabled after the time has been picked.
        waitUntil(submit::isEnabled);
        // The first submit has no goods number. It must show the missing-number toast and leave
        // the button enabled, so the same order can be sent again.
        submit.performClick();
        assertEquals("请先填写货号!!!", toast());
        assertTrue(submit.isEnabled());

        ((EditText) order.findViewById(R.id.createOrder_articleNum)).setText("A-1001");
        // With the goods number typed, the submit goes through and the screen finishes; the last
        // order's channel name then identifies the brand-cooperation route.
        submit.performClick();
        waitUntil(order::isFinishing);
        assertEquals("品牌合作", lastOrder().getChannelName());
    }

    @Test
    public void h7_ordersByAScannedOrTypedBoxCode() {
        loginWithAddress("13800000803");
        AppCompatActivity host = home();
        host.findViewById(R.id.actionLayout).performClick();
        HeiKeStoreCreateOrderActivity scan = Robolectric.buildActivity(HeiKeStoreCreateOrderActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        DataBindingUtil.inflate(scan.getLayoutInflater(), R.layout.input_scan_code, null, false).executePendingBindings();
        Button ok = (Button) scan.findViewById(R.id.heike_submit);
        // performClick calls the listener even on a disabled button, so the toast below comes from
        // the screen's own empty-code check.
        assertFalse(ok.isEnabled());
        ok.performClick();
        assertEquals("请先扫码", toast());

        // This image starts the capture activity. Its result is handed back with receiveResult,
        // carrying the code under Intents.Scan.RESULT, which is how the ZXing capture screen
        // reports a scan.
        scan.findViewById(R.id.imageView6).performClick();
        Intent capture = shadowOf(scan).getNextStartedActivity();
        assertEquals(AnyOrientationCaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "BOX20240001"));
        EditText code = (EditText) scan.findViewById(R.id.editCode);
        // The scanned code must show in the edit field and enable submit before the field is
        // overwritten.
        waitUntil(() -> "BOX20240001".contentEquals(code.getText()) && ok.isEnabled());
        // A different code is typed after the scan. The "goodscode" extra must carry this typed
        // text, which shows that the field's current content is sent and not the scanned result.
        code.setText("BOX20240002");
        ok.performClick();
        assertTrue(scan.isFinishing());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals("BOX20240002", next.getStringExtra("goodscode"));

        OrderCreateActivity order = OrderCreateActivityTest.open(next);
        // The order screen fills its goods-code view from the passed extra.
        assertEquals("BOX20240002", ((TextView) order.findViewById(R.id.createOrder_goodsCode)).getText().toString());
        pickTomorrow(order, 4);
        Button submit = (Button) order.findViewById(R.id.createOrder_submitOrder);
        waitUntil(submit::isEnabled);
        submit.performClick();
        waitUntil(order::isFinishing);
        // The store channel name separates this route from the brand-cooperation order above.
        assertEquals("门店", lastOrder().getChannelName());
    }
}
