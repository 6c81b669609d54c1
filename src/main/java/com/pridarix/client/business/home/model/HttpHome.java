/*
 * Retrofit declarations for the home screen's city-scoped reads: goods classes, cooperation items,
 * the home page detail, the active city list and brands. Each call returns an RxJava Observable of
 * a RootResponse wrapper, and a city id fills the path of every call except the city list.
 */
package com.pridarix.client.business.home.model;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.home.Brands;
import com.pridarix.client.bean.home.CooperationItem;
import com.pridarix.client.bean.home.HomeDetail;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface HttpHome {

    @GET("base/firsttype/{cityId}")
    Observable<RootResponse<ArrayList<GoodsType>>> obtainClass(@Path("cityId") String cityId);

    @GET("base/cooperation/list/{city}")
    Observable<RootResponse<ArrayList<CooperationItem>>> obtainCooperation(@Path("city") String city);

    @GET("base/first/page/{city}")
    Observable<RootResponse<HomeDetail>> home(@Path("city") String cityId);

    @GET("base/activecity/list")
    Observable<RootResponse<ArrayList<City>>> obtainCity();

    /**
     * Brands come back grouped in a map from string keys to lists.
     */
    @GET("base/brands/list/{cityid}")
    Observable<RootResponse<Map<String, ArrayList<Brands>>>> brands(@Path("cityid") String cityId);
}
