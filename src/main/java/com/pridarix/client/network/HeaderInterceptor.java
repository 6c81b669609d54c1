/*
 * OkHttp interceptor that rebuilds each request with shared headers: token and phone when a login
 * exists, then user agent, accept type, screen size, device id and a request id before passing it
 * on.
 */
package com.pridarix.client.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Build;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.login.LoginManager;

import java.io.IOException;

/**
 * 添加统一请求头的拦截器（Token）
 */
final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取统一的请求头builder
        Request.Builder builder = chain.request().newBuilder();

        LoginDetail loginDetail = LoginManager.getLoginDetail(EsApplication.getAppContext());
        // Without a stored login, requests go out with no Token or telephone header.
        if (loginDetail != null) {
            builder.addHeader("Token", loginDetail.getUtoken());
            builder.addHeader("telephone", loginDetail.getPhone());
        }

        builder.addHeader("User-Agent", String.format("Android/%s(Android%s;%s;%s)", "1.0", Build.VERSION.RELEASE, Build
                .MODEL, EsApplication.appData.getAgentInfo()))
                .addHeader("Accept", EsApplication.mediaType)
                .addHeader("X-DX-Screen", EsApplication.screenSize)
                .addHeader("X-DX-device-Id", EsApplication.deviceId)
                .addHeader("X-DX-Request-Id", String.valueOf(System.currentTimeMillis()));
        return chain.proceed(builder.build());
    }
}
