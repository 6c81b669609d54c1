/*
 * Retrofit interface, with RxJava Observables, for the v2 prepay endpoints plus an address lookup.
 * initPayDetail reads the same package endpoint by order id, prepayOrder posts the shopping list
 * and city, payment PUTs a parameter map for an order, and defaultAddress lists saved addresses.
 */
package com.pridarix.client.bean.pay;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PayOrderInfoHttp {

    @GET("v1/mine/package")
    Observable<RootResponse<PayDetail>> initPayDetail(@Query("orderid") String orderId);

    @POST("v2/prepay/order")
    Observable<RootResponse<Order>> prepayOrder(@Query("shoppinglist") String shoppingList,
                                                @Query("cityid") String cityId);

    /**
     * The body type is Object, so callers get it without a typed model.
     */
    @PUT("v2/prepay/order/payment/{orderId}")
    Observable<RootResponse<Object>> payment(@Path("orderId") String orderId,
                                             @QueryMap HashMap<String, Object> params);


    /**
     * The city id travels in a request header here, while flag goes in the query.
     */
    @GET("v1/mine/address")
    Observable<RootResponse<List<TheCommonlyUsedAddressPo>>> defaultAddress(@Query("flag") int flag,
                                                                            @Header("cityid") String cityId);

}
