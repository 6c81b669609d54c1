/*
 * Retrofit interface that fetches the goods catalogue, a list of GoodsType, for a city placed in
 * the URL path.
 */
package com.pridarix.client.bean.shoppingcar;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.good.GoodsType;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HttpGoodsData {

    @GET("base/goodsinfo/{city}")
    Observable<RootResponse<ArrayList<GoodsType>>> obtainSKU(@Path("city") String city);

}
