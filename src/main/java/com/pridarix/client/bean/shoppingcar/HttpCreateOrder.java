/*
 * Retrofit interface, with RxJava Observables, for creating orders from the shopping cart.
 * createOrder posts the shopping list and city and returns a string. addOrderDetail PUTs address,
 * time window, list and remark onto an existing order id. createOrderNotPay makes a postpaid order
 * in one call, and defaultAddress lists saved addresses.
 */
package com.pridarix.client.bean.shoppingcar;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.Order;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HttpCreateOrder {
    /**
     * These paths carry no v1/v2 prefix, unlike the pay interfaces.
     */
    @PUT("prepay/order/{orderId}")
    Observable<RootResponse<Order>> addOrderDetail(@Path("orderId") String orderId,
                                                   @Query("addressid") int addressid,
                                                   @Query("starttime") long startTime,
                                                   @Query("endtime") long endTime,
                                                   @Query("shoppinglist") String shoppingList,
                                                   @Query("remark") String remark);

    /**
     * addressid is a boxed Integer, and Retrofit leaves out query parameters whose value is null.
     * The params map adds further query entries alongside the fixed ones.
     */
    @POST("postpaidorder")
    Observable<RootResponse<String>> createOrderNotPay(@Query("starttime") long starttime,
                                                       @Query("endtime") long endtime,
                                                       @Query("addressid") Integer addressid,
                                                       @Query("city") String cityId,
                                                       @Query("channel") int channel,
                                                       @QueryMap Map<String, Object> params,
                                                       @Query("remark") String remark);

    /**
     * Unlike the pay interface's defaultAddress, this call sends no city, only the flag query.
     */
    @GET("mine/address")
    Observable<RootResponse<List<TheCommonlyUsedAddressPo>>> defaultAddress(@Query("flag") int flag);

    @POST("prepay/order")
    Observable<RootResponse<String>> createOrder(@Query("shoppinglist") String shoppingList,
                                                 @Query("cityid") String cityid);
}
