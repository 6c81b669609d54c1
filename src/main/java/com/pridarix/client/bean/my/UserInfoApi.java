/*
 * Retrofit interface: getUserInfo sends GET mine/userinfo and emits the wrapped LoginDetail
 * through an RxJava Observable.
 */
package com.pridarix.client.bean.my;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.login.LoginDetail;

import retrofit2.http.GET;

import rx.Observable;

public interface UserInfoApi {
    @GET("mine/userinfo")
    Observable<RootResponse<LoginDetail>> getUserInfo();

}
