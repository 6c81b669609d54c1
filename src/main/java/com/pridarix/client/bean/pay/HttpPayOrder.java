/*
 * Retrofit interface for the payment flow, with each call returning an RxJava Observable of a
 * RootResponse wrapper. obtainOrder posts a shopping list and city to get an Order, and initData
 * fetches a PayDetail by order id. pay and createPayOrder both PUT against an order id and return
 * PrePayInfo.
 */
package com.pridarix.client.bean.pay;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PrePayInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HttpPayOrder {
    @POST("v1/prepay/order/union")
    Observable<RootResponse<Order>> obtainOrder(@Query("shoppinglist") String skus,
                                                @Query("cityid") String cityId);

    @GET("v1/mine/package")
    Observable<RootResponse<PayDetail>> initData(@Query("orderid") String orderId);

    /**
     * Every entry in the caller-built map is sent as a query parameter next to the order id in the
     * path.
     */
    @PUT("v1/prepay/order/payment/{orderId}")
    Observable<RootResponse<PrePayInfo>> pay(@Path("orderId") String orderId,
                                             @QueryMap Map<String, Object> map);

    /**
     * Same map-driven PUT as pay, but on the union payment path.
     */
    @PUT("v1/prepay/order/payment/union/{orderId}")
    Observable<RootResponse<PrePayInfo>> createPayOrder(@Path("orderId") String orderId,
                                                        @QueryMap Map<String, Object> map);
}
