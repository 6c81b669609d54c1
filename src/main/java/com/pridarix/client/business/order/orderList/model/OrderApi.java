/*
 * Declares the Retrofit endpoints for listing orders, fetching one order and sending a reminder
 * for it; each call returns an RxJava Observable of a RootResponse that issues its request when
 * subscribed.
 */
package com.pridarix.client.business.order.orderList.model;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.saled.OrderWrapper;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Description : order retrofit api
 */

public interface OrderApi {

    @GET("v2/orderlist/")
    Observable<RootResponse<List<OrderWrapper>>> getOrderList();

    @GET("v1/order/{orderId}")
    Observable<RootResponse<Order>> getOrderInfo(@Path("orderId") String orderId);

    /**
     * The server's reply body is ignored, so callers read only the response's error code or
     * failure.
     */
    @POST("v1/order/reminder/{orderId}")
    Observable<RootResponse<Object>> urgeOrder(@Path("orderId") String orderId);
}
