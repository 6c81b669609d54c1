package com.pridarix.client.flavors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Debug setting, loaded by name by ProductFlavors. When the system property pridarix.backend is set
 * (e.g. http://127.0.0.1:8091), every request goes to that scheme, host and port, keeping its path
 * and query; without it the client is left as it is.
 */
public class DebugFlavors extends ProductFlavors {

    @Override
    public OkHttpClient.Builder buildOkHttpClient(OkHttpClient.Builder builder) {
        String backend = System.getProperty("pridarix.backend");
        final HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        if (target == null) {
            return builder;
        }
        return builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                .build()));
    }
}
