package com.pridarix.client.network;

import a.am;
import a.an;
import a.bb;
import a.bg;

import android.os.Build;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.login.LoginManager;

import java.io.IOException;

/**
 * 添加统一请求头的拦截器（Token）
 */
final class HeaderInterceptor implements am {

    @Override
    public bg a(an chain) throws IOException {
        //获取统一的请求头builder
        bb builder = chain.a().e();

        // The login is read on every request, so a new token applies immediately. When no one is
        // logged in, the Token and telephone headers are left out.
        LoginDetail loginDetail = LoginManager.getLoginDetail(EsApplication.getAppContext());
        if (loginDetail != null) {
            builder.b("Token", loginDetail.getUtoken());
            builder.b("telephone", loginDetail.getPhone());
        }

        // Example: Android/1.0(Android<release>;<model>;<agent info>).
        builder.b("User-Agent", String.format("Android/%s(Android%s;%s;%s)", "1.0", Build.VERSION.RELEASE, Build
                .MODEL, EsApplication.appData.getAgentInfo()))
                .b("Accept", EsApplication.mediaType)
                .b("X-DX-Screen", EsApplication.deviceKey)
                .b("X-DX-device-Id", EsApplication.appCode)
                .b("X-DX-Request-Id", String.valueOf(System.currentTimeMillis()));
        return chain.a(builder.d());
    }
}
