package com.pridarix.client.base.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.request.target.ViewTarget;
import com.pridarix.client.R;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.flavors.ProductFlavors;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.RetrofitClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import retrofit2.Retrofit;

/**
 * The application: holds the app-wide context and state the other classes read.
 */
public class EsApplication extends Application {
    private static Context appContext;
    private static StatsClient statsClient;

    /**
     * The logged-in user; LoginManager reads and writes it.
     */
    public static LoginDetail loginDetail;
    /**
     * The builder RetrofitClient makes its services with.
     */
    public static Retrofit.Builder retrofitBuilder;
    public static AppData appData;
    // What every request says about this device (HeaderInterceptor): the answer type wanted, the
    // screen size and the device id.
    public static String mediaType = "application/json";
    public static String screenSize;
    public static String deviceId;

    static {
        // Both hooks are process-wide and take one registration only, so they are set once, when
        // the class loads.
        RequestTransformers.installErrorHandler();
        // Glide keeps its request in this view tag, which leaves the plain tag to the app's views.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static StatsClient getStatsClient() {
        return statsClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        appData = new AppData(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenSize = metrics.widthPixels + "x" + metrics.heightPixels;
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId != null ? androidId : "";
        statsClient = new StatsClient();
        // The flavor is installed before the HTTP client is built, so it can set the client up.
        ProductFlavors.get().installApplication(this);
        RetrofitClient.init();
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    }

    /**
     * What the app says about itself: the channel it is published through and its version.
     */
    public static class AppData {
        private final String channel = "official";
        private String versionName = "";

        AppData(Context context) {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        public String getChannel() {
            return channel;
        }

        public String getAgentInfo() {
            return channel + "/" + versionName;
        }
    }

    /**
     * Stands in for the usage statistics service that pages register with: it logs each page.
     */
    public static class StatsClient {
        public void register(Object page) {
            Log.d("Stats", page.getClass().getName());
        }
    }
}
