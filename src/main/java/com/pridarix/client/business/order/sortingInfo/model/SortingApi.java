/*
 * Retrofit endpoint that fetches the sorting records of one order as an RxJava Observable of a
 * wrapped list, with the order id filled into the URL path.
 */
package com.pridarix.client.business.order.sortingInfo.model;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.order.OrderSortingPo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface SortingApi {

    @GET("order/sorting/{orderId}")
    Observable<RootResponse<List<OrderSortingPo>>> getSortingInfo(@Path("orderId") String orderId);
}
