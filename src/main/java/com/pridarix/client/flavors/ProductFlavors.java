/*
 * Holds one process-wide ProductFlavors. It is loaded by name from DebugFlavors when that class
 * can be instantiated. Otherwise it is the base class, whose application and OkHttp hooks do
 * nothing.
 */
package com.pridarix.client.flavors;

import okhttp3.OkHttpClient;

import android.app.Application;

public class ProductFlavors {

    private static final ProductFlavors INSTANCE = find();

    public static ProductFlavors get() {
        return INSTANCE;
    }

    private static ProductFlavors find() {
        ProductFlavors flavors;
        try {
            Class<?> flavorsClass = Class.forName("com.pridarix.client.flavors.DebugFlavors");
            flavors = (ProductFlavors) flavorsClass.newInstance();
        } catch (Exception ignored) {
            flavors = new ProductFlavors();
        }
        return flavors;
    }

    public void installApplication(Application application) {

    }

    public OkHttpClient.Builder buildOkHttpClient(OkHttpClient.Builder builder) {
        return builder;
    }

}
