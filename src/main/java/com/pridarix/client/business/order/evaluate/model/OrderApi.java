/*
 * Retrofit declaration for submitting an order evaluation as a form-encoded PUT, with the order id
 * in the path and two string form fields.
 */
package com.pridarix.client.business.order.evaluate.model;

import com.pridarix.client.bean.RootResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface OrderApi {
    /**
     * The call emits a RootResponse with an untyped payload, and nothing is sent until a caller
     * subscribes.
     */
    @PUT("order/evaluation/{orderId}")
    @FormUrlEncoded
    Observable<RootResponse<Object>> eualuateOrder(
            @Path("orderId") String orderId,
            @Field("score") String score,
            @Field("evaluation") String evaluationTypeListJson);
}
