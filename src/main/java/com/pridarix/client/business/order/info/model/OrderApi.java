/*
 * Retrofit declarations behind the order detail screens, covering tracking, order detail,
 * cancellation, delivery reminders, address lookup, sorting lists and store-sale orders. Each
 * method fills a path placeholder from its argument and returns an Observable of RootResponse, so
 * nothing is sent until a caller subscribes.
 */
package com.pridarix.client.business.order.info.model;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.OrderSortingPo;
import com.pridarix.client.bean.order.saled.OrderSaled;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * No base URL is set here; the service built from this interface decides which host these relative
 * paths resolve against.
 */
public interface OrderApi {

    /**
     * Returns the tracking entries for one order as a list of ExpressInfo.
     */
    @GET("order/express/{orderId}")
    Observable<RootResponse<List<ExpressInfo>>> getExpressInfo(@Path("orderId") String orderId);

    /**
     * Fetches the full Order for the given id.
     */
    @GET("order/{orderId}")
    Observable<RootResponse<Order>> getOrderInfo(@Path("orderId") String orderId);

    /**
     * 取消订单
     *
     * @param orderno 订单号
     * @param reason  取消原因
     * @return 空
     */
    @DELETE("order/{orderId}")
    Observable<RootResponse<Object>> cancelOrder(
            @Path("orderId") String orderno,
            @Query("reason") String reason
    );

    /**
     * 通知急速配送
     *
     * @param orderId 订单号
     */
    @POST("order/reminder/{orderId}")
    Observable<RootResponse<Object>> urgeOrder(
            @Path("orderId") String orderId
    );

    /**
     * 收货地址
     */
    @GET("mine/address/detail/{addressid}")
    Observable<RootResponse<TheCommonlyUsedAddressPo>> getAddressInfo(
            @Path("addressid") String addressId
    );
    // 洗衣清单
    @GET("order/sorting/{orderId}")
    Observable<RootResponse<List<OrderSortingPo>>> getSortingInfo(
            @Path("orderId") String orderId
    );
    // 门店出售清单
    @GET("saledorder/{orderId}")
    Observable<RootResponse<OrderSaled>> saledorder(
            @Path("orderId") String orderId
    );
    /**
     * Same path as getSortingInfo.
     */
    @GET("order/sorting/{orderId}")
    Observable<RootResponse<List<OrderSortingPo>>> getOrderSorting(
            @Path("orderId") String orderId
    );
}
