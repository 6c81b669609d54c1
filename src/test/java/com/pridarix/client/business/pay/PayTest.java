/*
 * Tests the payment screens with backend state set up through the app's own Retrofit services.
 * Helpers log in, add an address, redeem a card or coupon, create an unpaid order, and read back
 * the order and the balance. Each test opens the pay screens with intents shaped as their callers
 * send them, then follows each started intent with next. Every test runs on a backend server of
 * its own, started before it and stopped after it, and the class-wide server is put back at the
 * end. WeChat answers are fed to WXPayEntryActivity directly by the tests.
 */
package com.pridarix.client.business.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.pay.PayOrderInfoHttp;
import com.pridarix.client.bean.rx.vo.OrderTabHostVo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.order.orderList.model.OrderApi;
import com.pridarix.client.business.pay.mode.ComputerPayDetail;
import com.pridarix.client.business.pay.ui.impl.OrderCreatePayActivity;
import com.pridarix.client.business.pay.ui.impl.PayOrderActivity;
import com.pridarix.client.business.pay.ui.impl.PayOrderInfoActivity;
import com.pridarix.client.business.pay.ui.impl.PayOrderStatuDetailActivity;
import com.pridarix.client.business.pay.ui.impl.PaySelectActivity;
import com.pridarix.client.business.pay.ui.impl.PaySelectFinishActivity;
import com.pridarix.client.business.shoppingcart.ui.activitys.GoodsActivity;
import com.pridarix.client.business.time.TimeChoosePopupWindowTest;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import server.BackendServer;

/** P1–P5: paying an order (balance; WeChat and Alipay stand-ins answer unpaid), from the basket, the result, the picker. */
public class PayTest extends AppTest {
    /**
     * Every test logs in with this one phone; separate backends keep the accounts of different
     * tests apart.
     */
    private static final String PHONE = "13800001001";
    /**
     * The server AppTest provided for the class, kept so it can be put back after the class.
     */
    private static BackendServer shared;

    /** Each test redeems a member card (one use each in the stand-in), so each gets a backend of its own. */
    @Before
    public void ownBackend() {
        // Only the first test saves it; any later test would otherwise save the previous test's
        // stopped server.
        if (shared == null) shared = backend;
        backend = BackendServer.start(0);
        // The new port goes into the pridarix.backend property before RetrofitClient.init() runs.
        System.setProperty("pridarix.backend", "http://127.0.0.1:" + backend.port());
        RetrofitClient.init();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @AfterClass
    public static void sharedBackend() {
        // Puts the class-wide server and its port back for other test classes. None of the
        // per-test servers is reused.
        backend = shared;
        System.setProperty("pridarix.backend", "http://127.0.0.1:" + shared.port());
    }

    @Test
    public void p1_balancePaymentLeavesTheOrderPaidAndTheBalanceLower() {
        Order order = unpaidOrder(user("PX10000001", "123456"), new ShopCarItem(201, "衬衫", 1500, 2, "2"));
        PayOrderActivity pay = payScreen(order);
        assertTrue(shows(pay, "可用余额:100.00元"));
        // Dues of 0.00 mean the 100.00 balance covers the whole order, so the pay button pays from
        // the balance alone.
        assertEquals("0.00", pay.getDataBinding().duesText.getText().toString());

        pay.findViewById(R.id.payButton).performClick();
        Intent result = next(pay);
        assertEquals(PayOrderStatuDetailActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isPaySuccess", false));
        // Read back from the backend: payState 0 for this paid order, against 1 for the unpaid
        // orders in the other tests.
        assertEquals(0, order(order.getOrderno()).getPayState());
        assertEquals(10000 - (3600 - 100), balance()); // 多豆 100 (login) take 1.00 off
    }

    @Test
    public void p1_leavingBeforeTheWalletFiguresArriveIsQuiet() throws Exception {
        Order order = unpaidOrder(user(null, null), new ShopCarItem(202, "T恤", 1200, 1, "2"));
        List<Throwable> crashes = new ArrayList<>(); // what kills the app on a phone
        // The previous handler is saved and restored afterwards, so the rest of the run keeps its
        // own handler.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The screen is created and destroyed at once, so any answer to what it started can only
        // arrive after it is gone.
        Robolectric.buildActivity(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("order", order)).create().destroy();
        for (int i = 0; i < 20 && crashes.isEmpty(); i++) { // the figures come back to a screen that is gone
            // Up to 20 rounds of 50 ms, each followed by an idle, give the late answer about a
            // second to arrive, stopping early at the first crash.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.currentThread().setUncaughtExceptionHandler(was);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void p1_spreadsLeftAfterDuodouComeOffTheBalanceBeforeTheScreenHears() {
        PayDetail wallet = new PayDetail();
        wallet.setDuodou(3000);
        wallet.setBalance(5000);
        // heard[0] receives the balance change and heard[1] the dues that the callback reports.
        int[] heard = new int[2];
        // The order is parsed from JSON with only payState 3 and spreads 9000, and the wallet
        // holds 3000 of duodou and 5000 of balance.
        new ComputerPayDetail(new Gson().fromJson("{\"payState\":3,\"spreads\":9000}", Order.class), wallet)
                .payComputer(true, true, new ComputerPayDetail.PayCallResult() {
                    public void resultPayData(PayUiData data, PayDetail detail) {
                        heard[0] = data.getChangeBanlance();
                        heard[1] = data.getDues();
                    }

                    public void showHint(String hint) {
                    }
                });
        assertArrayEquals(new int[]{5000, 1000}, heard); // its own example: 90 - 30 duodou - 50 balance = 10
    }

    @Test
    public void p1_alipayTryLeavesItUnpaidAndGivesTheHeldBalanceBack() {
        Order order = unpaidOrder(user("PX10000001", "123456"), new ShopCarItem(203, "羽绒服", 4500, 3, "2"));
        PayOrderActivity pay = payScreen(order);
        // Switches the pay method to Alipay through the picker before paying.
        chooseFromPicker(pay, R.id.ali_pay);
        assertEquals("支付宝支付", pay.getDataBinding().payNameText.getText().toString());

        pay.findViewById(R.id.payButton).performClick();
        Intent failed = next(pay); // the stand-in answers 4000: the payment failed
        assertEquals("4000", failed.getStringExtra("resultStatus"));
        assertTrue(shows(Robolectric.buildActivity(PayOrderStatuDetailActivity.class, failed).setup().get(), "支付失败"));
        // The held balance returns to 10000 asynchronously after the failed payment, so it is
        // polled.
        waitUntil(() -> balance() == 10000);
        assertEquals(1, order(order.getOrderno()).getPayState());
    }

    @Test
    public void p2_createAndPayFromTheBasketByWechatLeavesItUnpaid() {
        user("PX10000001", "123456");
        OrderCreatePayActivity pay = Robolectric.buildActivity(OrderCreatePayActivity.class,
                basketIntent(OrderCreatePayActivity.class, new ShopCarItem(203, "羽绒服", 4500, 3, "2"))).setup().get();
        // Waits for both the created order and the computed dues before anything is tapped.
        waitUntil(() -> pay.getOrder() != null && pay.getDataBinding().duesText.length() > 0);
        pay.onNewIntent(new Intent()); // before any WeChat payment
        View button = pay.findViewById(R.id.payOrderCreate_buttPay);
        button.performClick();
        // The first tap has no time chosen, so it must yield only this toast.
        assertEquals("请选择时间后再支付!!!", toast());

        pickTime(pay.findViewById(R.id.buying_ServiceTime));
        button.performClick();
        Intent wechat = next(pay);
        assertEquals(0, balance()); // 100.00 held for the WeChat payment of the rest
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // gives it back
        assertTrue(pay.isFinishing());
        waitUntil(() -> balance() == 10000);
        // The entry is built from the intent that was meant for WeChat, so it runs the app's own
        // handling of the answer; the result screen it starts is then set up.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get();
        Robolectric.buildActivity(PayOrderStatuDetailActivity.class, next(entry)).setup(); // WeChat stand-in: failed
        waitUntil(() -> balance() == 10000);
        // The order is read back from the backend: still payState 1 and PREPAY.
        Order order = order(pay.getOrder().getOrderno());
        assertEquals(1, order.getPayState());
        assertEquals("PREPAY", order.getOrderState());
    }

    @Test
    public void p3_confirmABasketOrderThenPayFromTheBalance() {
        user("PX10000001", "123456");
        PayOrderInfoActivity info = Robolectric.buildActivity(PayOrderInfoActivity.class,
                basketIntent(PayOrderInfoActivity.class, new ShopCarItem(201, "衬衫", 1500, 2, "2"))).setup().get();
        // The receiver name shows once the address added by user() has loaded.
        waitUntil(() -> "张三".equals(info.getDataBinding().receiverNameText.getText().toString()));
        // 30.00 for two shirts plus 6.00, the amount the free-delivery coupon takes off in the
        // next test.
        assertEquals("36.00", info.getDataBinding().duesText.getText().toString());
        View submit = info.findViewById(R.id.payOrderInfoButton);
        submit.performClick();
        assertEquals("请选择上门时间", toast());

        pickTime(info.findViewById(R.id.pay_time));
        submit.performClick();
        Intent choose = next(info);
        // The confirm screen closes itself after handing over to the pay-method screen.
        waitUntil(info::isFinishing);
        PaySelectFinishActivity finish = Robolectric.buildActivity(PaySelectFinishActivity.class, choose).setup().get();
        // The redeemed 100.00 covers the order, so the balance switch starts on.
        assertTrue(((SwitchCompat) finish.findViewById(R.id.toggle_button)).isChecked());
        finish.findViewById(R.id.radioButton_ali).performClick(); // the balance covers it: no method to choose
        assertTrue(shows(finish, "您已经有余额,请直接支付"));

        submitButton(finish).performClick();
        Intent result = next(finish);
        assertTrue(result.getBooleanExtra("isPaySuccess", false));
        // The order number comes from the Order parcelable the confirm screen put in its intent.
        Order order = order(choose.<Order>getParcelableExtra("Order").getOrderno());
        assertEquals("PAID", order.getOrderState());
        assertEquals(10000 - 3600, balance());

        PaySelectFinishActivity turned = Robolectric.buildActivity(PaySelectFinishActivity.class, choose).setup().destroy().get();
        RxBus.getInstance().post(new OrderPayFinish(false, true));
        assertFalse(turned.isFinishing()); // a screen that is gone hears no more
    }

    @Test
    public void p3_choosingAlipayOrWechatTriesThatOneAndTheOrderStaysUnpaid() {
        user(null, null);
        PayOrderInfoActivity info = Robolectric.buildActivity(PayOrderInfoActivity.class,
                basketIntent(PayOrderInfoActivity.class, new ShopCarItem(301, "运动鞋", 2500, 1, "3"))).setup().get();
        waitUntil(() -> info.getDataBinding().receiverNameText.getText().length() > 0);
        // FREESHIP is redeemed now, and its coupon is taken as the newest unused one.
        DiscountPo freeDelivery = coupon("FREESHIP");
        chooseCoupon(info, freeDelivery);
        chooseCoupon(info, freeDelivery); // picked again: taken off once
        // 25.00 is the shoes alone, because the freight came off only once.
        assertEquals("25.00", info.getDataBinding().duesText.getText().toString());
        pickTime(info.findViewById(R.id.pay_time));
        info.findViewById(R.id.payOrderInfoButton).performClick();
        Intent choose = next(info);
        String orderno = choose.<Order>getParcelableExtra("Order").getOrderno();
        PaySelectFinishActivity finish = Robolectric.buildActivity(PaySelectFinishActivity.class, choose).setup().get();
        // The screen shows the 25.00 due together with the 6.00 taken off.
        assertTrue(shows(finish, "订单应付金额：25.00元 (已优惠：6.00元)"));
        finish.onNewIntent(new Intent()); // before any WeChat payment
        SwitchCompat balanceSwitch = finish.findViewById(R.id.toggle_button);
        assertFalse(balanceSwitch.isChecked());
        balanceSwitch.setChecked(true);
        // No card was redeemed here, so there is no balance: turning the switch on is undone at
        // once, and the hint below is shown.
        assertFalse(balanceSwitch.isChecked());
        assertTrue(shows(finish, "您的余额不足,请选择其他方式支付"));

        finish.findViewById(R.id.radioButton_ali).performClick();
        View submit = submitButton(finish);
        submit.performClick();
        assertEquals("4000", next(finish).getStringExtra("resultStatus")); // Alipay (stand-in: failed), not WeChat

        finish.findViewById(R.id.radioButton_wecha).performClick();
        submit.performClick();
        Intent wechat = next(finish);
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // The WeChat attempt started its entry screen and left the order unpaid, payState 1.
        assertEquals(1, order(orderno).getPayState());

        finish.onBackPressed(); // "您不洗了吗？" → 不洗了: the order is cancelled
        shadowOf(Looper.getMainLooper()).idle();
        // dialog_base_left is the dialog button that answers 不洗了.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_left).performClick();
        waitUntil(finish::isFinishing);
        assertEquals("CANCEL", order(orderno).getOrderState());
    }

    @Test
    public void p4_failedResultGivesTheHeldBalanceBackAndOffersToPayAgain() {
        Order order = unpaidOrder(user("PX10000001", "123456"), new ShopCarItem(203, "羽绒服", 4500, 3, "2"));
        PayOrderActivity pay = payScreen(order);
        pay.findViewById(R.id.payButton).performClick(); // WeChat and the balance
        next(pay);
        // The whole 10000 is held while WeChat is asked to pay the rest.
        assertEquals(0, balance());
        PayOrderStatuDetailActivity result = resultOfWechat(-1);
        assertTrue(shows(result, "支付失败"));
        assertEquals("去支付", ((TextView) result.findViewById(R.id.first_btn)).getText().toString());
        waitUntil(() -> balance() == 10000);

        // 去支付 closes only the result screen and leaves the pay screen open for another try; the
        // order stays unpaid.
        result.findViewById(R.id.first_btn).performClick();
        assertTrue(result.isFinishing());
        assertFalse(pay.isFinishing());
        assertEquals(1, order(order.getOrderno()).getPayState());
    }

    @Test
    public void p4_wechatAnswerInANewProcessClosesItsEntry() throws Exception {
        // The field is private, so reflection is used to reach it. Clearing the map also drops
        // every sticky event that earlier tests posted.
        Field sticky = RxBus.class.getDeclaredField("stickyEvents"); // a new process: nothing posted yet
        sticky.setAccessible(true);
        ((Map<?, ?>) sticky.get(RxBus.getInstance())).clear();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
        // An empty PayResp, with no pay screen waiting for it, must still finish the entry.
        entry.onResp(new PayResp());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void p4_successfulResultGoesToMyOrdersAndClosesTheOrderedBasket() {
        ShopCarItem shirt = new ShopCarItem(202, "T恤", 1200, 1, "2");
        Order order = unpaidOrder(user(null, null), shirt);
        // The basket screen is opened with the same shirt, so the test can check that it closes
        // with a basket count of 0.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, basketIntent(GoodsActivity.class, shirt)).setup().get();
        PayOrderActivity pay = payScreen(order);
        pay.findViewById(R.id.payButton).performClick();
        next(pay);
        PayOrderStatuDetailActivity result = resultOfWechat(0); // a WeChat that says paid, given by the test
        assertTrue(shows(result, "支付成功"));

        List<Object> events = new ArrayList<>();
        // Every RxBus event posted during the click is collected, and the subscription is dropped
        // before the checks.
        Subscription bus = RxBus.getInstance().observe(Object.class).subscribe(events::add);
        result.findViewById(R.id.first_btn).performClick();
        bus.unsubscribe();
        // The first OrderTabHostVo must target the orders tab, and the first OrderPayFinish must
        // flag the pay page. get() throws if either event was never posted.
        assertEquals(OrderTabHostVo.TAB_HOST_ORDER_CODE, ((OrderTabHostVo) events.stream().filter(OrderTabHostVo.class::isInstance).findFirst().get()).getTargetTabIndex());
        assertTrue(((OrderPayFinish) events.stream().filter(OrderPayFinish.class::isInstance).findFirst().get()).isPayPager());
        assertTrue(pay.isFinishing());
        assertTrue(goods.isFinishing());
        // The basket screen's result must carry shopCarCount 0; -1 would mean the extra is
        // missing.
        assertEquals(0, shadowOf(goods).getResultIntent().getIntExtra("shopCarCount", -1));
    }

    @Test
    public void p5_pickerGivesWechatOrAlipayAndBackKeepsTheChoice() {
        PayOrderActivity pay = payScreen(unpaidOrder(user(null, null), new ShopCarItem(202, "T恤", 1200, 1, "2")));
        pay.onNewIntent(new Intent()); // before any WeChat payment
        chooseCoupon(pay, coupon("FREESHIP"));
        chooseCoupon(pay, coupon("WELCOME10")); // needs 30.00 and takes nothing off 18.00: the freight is back
        // The 18.00 from the comment above, less the 1.00 of duodou already seen in the first
        // test.
        assertEquals("17.00", pay.getDataBinding().duesText.getText().toString());
        TextView payName = pay.getDataBinding().payNameText;
        assertEquals("微信支付", payName.getText().toString());
        chooseFromPicker(pay, R.id.ali_pay);
        assertEquals("支付宝支付", payName.getText().toString());
        // Backing out of the picker keeps Alipay.
        chooseFromPicker(pay, 0); // back
        assertEquals("支付宝支付", payName.getText().toString());
        chooseFromPicker(pay, R.id.wechat);
        assertEquals("微信支付", payName.getText().toString());
    }

    // ---- the way there: the stand-in's state through the app's own services, and the screens as callers open them

    /** Logs in and adds an address; with a card, redeems it (100.00). */
    private static TheCommonlyUsedAddressPo user(String card, String password) {
        // Each call logs in again with PHONE and adds a new address, whose record is returned; a
        // card is redeemed only when one is given.
        login(PHONE);
        TheCommonlyUsedAddressPo address = wallet().addAddress("张三", PHONE, "110100", "110105", "建国路1号")
                .toBlocking().first().getResult();
        if (card != null) wallet().activiteSKU(card, password).toBlocking().first();
        return address;
    }

    /** A basket order with address and time, not paid: what the orders tab hands to PayOrderActivity. */
    private static Order unpaidOrder(TheCommonlyUsedAddressPo address, ShopCarItem... basket) {
        PayOrderInfoHttp http = RetrofitClient.createService("http://mapi.shop.example:8091/mapi/", PayOrderInfoHttp.class);
        // The basket goes to prepayOrder as JSON with city 110100. The order is then given the
        // address and a pickup window, and finally read back from the backend.
        String orderno = http.prepayOrder(new Gson().toJson(Arrays.asList(basket)), "110100")
                .toBlocking().first().getResult().getOrderno();
        HashMap<String, Object> details = new HashMap<>();
        details.put("addressid", address.getId());
        // 86400000 ms is 24 hours and 90000000 ms is 25 hours, so the window is one hour long,
        // starting a day from now.
        details.put("starttime", System.currentTimeMillis() + 86400000L);
        details.put("endtime", System.currentTimeMillis() + 90000000L);
        http.payment(orderno, details).toBlocking().first();
        return order(orderno);
    }

    private static Order order(String orderno) {
        return RetrofitClient.createService("http://mapi.service.example:8091/mapi/", OrderApi.class)
                .getOrderInfo(orderno).toBlocking().first().getResult();
    }

    private static int balance() {
        // The balance comes as a string result and is parsed to an int in the units the assertions
        // use (10000 for 100.00).
        return Integer.parseInt(wallet().balanceSKU().toBlocking().first().getResult());
    }

    private static HttpWallet wallet() {
        return RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
    }

    /** As OrderListFragment.gotoPay opens it; waits for the wallet figures. */
    private static PayOrderActivity payScreen(Order order) {
        // The order travels as the extra named order, which is all this pay screen is given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("order", order);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        waitUntil(() -> pay.getDataBinding().duesText.length() > 0);
        return pay;
    }

    /** As the basket hands it over: extras shopCar and shopCarCount. */
    private static Intent basketIntent(Class<? extends Activity> screen, ShopCarItem... basket) {
        int count = 0;
        // shopCarCount is the sum of the item counts, not the number of items: two shirts at count
        // 2 give 2.
        for (ShopCarItem item : basket) count += item.getCount();
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putParcelableArrayListExtra("shopCar", new ArrayList<>(Arrays.asList(basket)))
                .putExtra("shopCarCount", count);
    }

    /** Opens the pay-method picker from the pay screen, taps a method (0: back) and hands its answer back. */
    private static void chooseFromPicker(PayOrderActivity pay, int method) {
        pay.findViewById(R.id.pay_select).performClick();
        Intent request = shadowOf(pay).getNextStartedActivity();
        PaySelectActivity picker = Robolectric.buildActivity(PaySelectActivity.class, request).setup().get();
        // A method of 0 presses back instead of tapping a view.
        if (method == 0) picker.onBackPressed();
        else picker.findViewById(method).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code, with no data, is handed to the pay screen for the request it
        // started; idling lets the screen update its pay-method label.
        shadowOf(pay).receiveResult(request, shadowOf(picker).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Redeems the code and gives its coupon, the newest the coupon screen lists. */
    private static DiscountPo coupon(String code) {
        wallet().favorbleSubmitSKU(code).toBlocking().first();
        List<DiscountPo> unused = wallet().favorableSKU(null).toBlocking().first().getResult().getUnUsed();
        // The last unused coupon is taken as the one just redeemed; an empty list would throw
        // here.
        return unused.get(unused.size() - 1);
    }

    /** Taps the coupon row and answers as the coupon screen does when the coupon is picked. */
    private static void chooseCoupon(Activity screen, DiscountPo coupon) {
        screen.findViewById(R.id.pay_youHuiJuan).performClick();
        // The coupon screen is never built. The request that was started is answered directly with
        // RESULT_OK and the coupon under discountPo.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("discountPo", coupon));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WeChat answer the app's WXPayEntryActivity handles, given by the test, and the screen it opens. */
    private static PayOrderStatuDetailActivity resultOfWechat(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        // next waits for whatever the entry starts, and the result screen is built from it.
        return Robolectric.buildActivity(PayOrderStatuDetailActivity.class, next(entry)).setup().get();
    }

    /** Picks tomorrow's first slot in the time popup the row opens. */
    private static void pickTime(View timeRow) {
        timeRow.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TimeChoosePopupWindowTest.touch(popup.findViewById(R.id.day_1)); // the slots take a touch, as on a phone
        TimeChoosePopupWindowTest.touch(popup.findViewById(R.id.hour_0));
        // tv_finish confirms the day and hour that were touched.
        popup.findViewById(R.id.tv_finish).performClick();
    }

    private static View submitButton(PaySelectFinishActivity finish) {
        // The submit button is found by position: the last child of the content root's first
        // child.
        ViewGroup root = (ViewGroup) ((ViewGroup) finish.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(root.getChildCount() - 1);
    }

    private static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the intent is stored inside the wait
        // itself. Polling also covers screens started asynchronously, and each intent can be taken
        // only once.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Whether the screen (with a TSnackbar bar on it) shows the text. */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.findViewById(android.R.id.content), text);
    }

    private static boolean shows(View view, String text) {
        // Only a TextView whose text matches exactly counts. Every ViewGroup is searched
        // depth-first, and any other view counts as not showing the text.
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
