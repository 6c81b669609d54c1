/*
 * Runs whole request chains against the backend: each test makes a service with
 * RetrofitClient.createService for one base URL and hands its Observable to call or error. Both
 * helpers apply RequestTransformers' default transformer when given no map, or
 * transformerWithErrors when given one. They then subscribe and poll with waitUntil until a value
 * or failure lands in a small array. call fails the test on any error and unwraps
 * RootResponse.getResult; error returns only the failure's message. The order test logs in first,
 * and the second test shows that a wallet call made without a login fails.
 */
package com.pridarix.client.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridarix.client.AppTest;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.saled.OrderWrapper;
import com.pridarix.client.bean.shoppingcar.HttpCreateOrder;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.order.info.model.OrderApi;
import com.pridarix.client.login.api.LoginApi;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/** The backend stand-in, reached through the app's own Retrofit services, transformers and setting. */
public class BackendTest extends AppTest {

    @Test
    public void anOrdersLifeCreatedListedAndCancelled() {
        login("13800000501");
        // The address is made first because createOrderNotPay needs its id.
        TheCommonlyUsedAddressPo address = call(RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class)
                .addAddress("张三", "13800000501", "110100", "110105", "朝阳路1号"), null);
        // The slot starts one hour from now (3600_000 ms) and ends one hour after that, e.g. now +
        // 3,600,000 to now + 7,200,000 ms.
        long start = System.currentTimeMillis() + 3600_000L;
        String orderNo = call(RetrofitClient.createService("http://mapi.shop.example:8091/mapi/v1/", HttpCreateOrder.class)
                .createOrderNotPay(start, start + 3600_000L, address.getId(), "110100", 0, new HashMap<String, Object>(), "轻洗"), null);

        // This service uses a different base URL, and its OrderApi is the orderList one, which
        // shares its simple name with the imported OrderApi, hence the full name.
        List<OrderWrapper> orders = call(RetrofitClient.createService("http://api.example:8091/mapi/",
                com.pridarix.client.business.order.orderList.model.OrderApi.class).getOrderList(), null);
        // This assumes the backend lists the newest order first, so the order just made sits at
        // index 0.
        assertEquals(orderNo, orders.get(0).getOrderinfo().getOrderno());

        OrderApi orderApi = RetrofitClient.createService("http://mapi.example:8091/mapi/v1/", OrderApi.class);
        // The state is read back after cancelling, so the assert checks what the backend kept, not
        // what cancelOrder answered.
        call(orderApi.cancelOrder(orderNo, "不需要了"), null);
        assertEquals("CANCEL", call(orderApi.getOrderInfo(orderNo), null).getOrderState());
    }

    @Test
    public void errorCodesReachTheCallersMessageThenTheBuiltInOne() {
        LoginApi loginApi = RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", LoginApi.class);
        // Code 0000 makes the backend answer 40004, and the map given to transformerWithErrors
        // makes that code's error carry the caller's text.
        assertEquals("无效的验证码", error(loginApi.verifyLogin("13800000502", "0000"), Collections.singletonMap(40004, "无效的验证码")));
        // With no map and no login, the default transformer's own message comes through.
        assertEquals("请先登录后在进行操作!", error(RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/",
                HttpWallet.class).usedAddress(), null));
    }

    private static <T> T call(Observable<RootResponse<T>> request, java.util.Map<Integer, String> errors) {
        // Slot 0 holds the response and slot 1 the error; arrays are used because the lambdas can
        // only capture effectively final locals.
        Object[] outcome = new Object[2];
        request.compose(errors == null ? RequestTransformers.<RootResponse<T>>defaultTransformer()
                : RequestTransformers.<RootResponse<T>>transformerWithErrors(errors))
                .subscribe(r -> outcome[0] = r, e -> outcome[1] = e);
        // The subscription may finish on another thread, so the test polls instead of reading the
        // slots straight away.
        waitUntil(() -> outcome[0] != null || outcome[1] != null);
        // The error's string is the failure message, so a failed request shows why; for a success
        // it reads "null" and passes.
        assertTrue(String.valueOf(outcome[1]), outcome[1] == null);
        @SuppressWarnings("unchecked")
        RootResponse<T> response = (RootResponse<T>) outcome[0];
        // Only the payload is returned, so callers compare plain beans such as order numbers.
        return response.getResult();
    }

    private static <T> String error(Observable<RootResponse<T>> request, java.util.Map<Integer, String> errors) {
        Throwable[] failure = new Throwable[1];
        request.compose(errors == null ? RequestTransformers.<RootResponse<T>>defaultTransformer()
                : RequestTransformers.<RootResponse<T>>transformerWithErrors(errors))
                .subscribe(r -> { }, e -> failure[0] = e);
        // Only a failure ends the wait; a success is ignored here.
        waitUntil(() -> failure[0] != null);
        return failure[0].getMessage();
    }
}
