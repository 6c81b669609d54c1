package com.pridarix.client.base.application;

import android.app.Application;
import android.content.Context;

import com.pridarix.client.flavors.ProductFlavors;

/**
 * The application: holds the app-wide context and state the other classes read.
 */
public class EsApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ProductFlavors.get().installApplication(this);
    }
}
