/*
 * Creates Retrofit services from one Retrofit.Builder shared through EsApplication, configured
 * with Gson conversion, RxJava call adapters and an OkHttp client. init creates the builder
 * eagerly, and builder() creates it lazily if init has not run. The client has 10-second timeouts,
 * retries and the header interceptor, and the product flavor can adjust it before it is built.
 */
package com.pridarix.client.network;

import okhttp3.OkHttpClient;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.flavors.ProductFlavors;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitClient实例化.单例
 */
public class RetrofitClient {

    /**
     * Sets the base URL on the shared builder, then builds a Retrofit and creates the service
     * interface from it.
     */
    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        return builder().baseUrl(baseUrl).build().create(serviceClass);
    }

    public static void init() {
        EsApplication.retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    private static Retrofit.Builder builder() {
        if (EsApplication.retrofitBuilder == null) {
            // The second null check inside the lock keeps two threads from both creating a
            // builder.
            synchronized (RetrofitClient.class) {
                if (EsApplication.retrofitBuilder == null) {
                    EsApplication.retrofitBuilder = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(createClient())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
                }
            }
        }
        return EsApplication.retrofitBuilder;
    }

    private static OkHttpClient createClient() {
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(headerInterceptor);
        // The flavor receives the configured builder and may add further settings before build.
        return ProductFlavors.get().buildOkHttpClient(builder).build();
    }

}
