/*
 * Retrofit endpoints for the after-sale and feedback flows, each returning an RxJava Observable of
 * a RootResponse. Two GET calls fetch reason lists: one for order after-sales and one for
 * feedback. Two POST calls submit a feedback entry or an after-sale request for the order named in
 * the path. All submitted values travel as query parameters, including comma-joined lists and JSON
 * text.
 */
package com.pridarix.client.business.order.postSale.model;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.my.ReasonPo;
import com.pridarix.client.bean.order.Order;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PostSaleApi {
    @GET("order/sales/reason")
    Observable<RootResponse<List<ReasonPo>>> getReasonList();
    @GET("mine/feedback/reason")
    Observable<RootResponse<List<ReasonPo>>> getReasonsList();
    @POST("mine/feedback")
    Observable<RootResponse<Object>> commitFeedback(@Query("itemcode") Integer itemcode,
                                                       @Query("reason") String reason,
                                                       @Query("remark") String remark,
                                                       @Query("imageurl") String imageurl);
    /**
     * The caller joins reason and image_url into comma-separated strings and sends shoppinglist as
     * JSON text. The response carries the resulting Order.
     */
    @POST("order/sales/{orderId}")
    Observable<RootResponse<Order>> commitPostSale(@Path("orderId") String orderId,
                                                   @Query("reason") String reason,
                                                   @Query("addressid") String addressid,
                                                   @Query("remark") String remark,
                                                   @Query("image_url") String imageurl,
                                                   @Query("shoppinglist") String shopping,//原有的商品信息
                                                   @Query("creater") String creater,//原订单的userno
                                                   @Query("note") String note);
}
