/*
 * Declares the two Retrofit calls of the SMS login. The GET requests a verification code for a
 * phone number. The POST sends that number with the code and returns the LoginDetail. Both results
 * come back as RxJava Observables wrapped in RootResponse.
 */
package com.pridarix.client.login.api;

import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.login.LoginDetail;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {


    /**
     * 根据手机号获取验证码
     */
    @GET("auth/verification/{phone}")
    Observable<RootResponse<String>> requestVerificationCode(@Path("phone") String phone);

    /**
     * 验证手机号和验证码
     */
    @POST("auth/verification/{phone}")
    Observable<RootResponse<LoginDetail>> verifyLogin(@Path("phone") String phone, @Query("code") String code);

}
