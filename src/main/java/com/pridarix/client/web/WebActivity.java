/*
 * Screen that shows one web page in a WebView and answers that page's client-scheme links. The URL
 * arrives as the PARAM_URL extra set by start. onCreate configures the view and creates the URL
 * handler before it loads the page. Link clicks reach onUrlAction through LoadingWebViewClient and
 * PridarixUrlHandler. A registered native route is opened for the action; otherwise openLogin and
 * obtainDeviceDetail reply to the page through JsBridge. Both the back key and the toolbar back
 * icon step back through page history before leaving.
 */
package com.pridarix.client.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.view.LoginDialog;
import com.pridarix.client.photo.IntentRouter;
import com.pridarix.client.dialog.CustomToast;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

public class WebActivity extends BaseActivity implements View.OnClickListener, UrlActionCallback {

    /**
     * Package-visible so the client and callback classes in this package can reach them.
     */
    WebView webView;
    PridarixUrlHandler urlHandler;
    private final String httpPrefix = "http://";
    private final String httpsPrefix = "https://";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webpage_webview);
        initDefaultToolbar(true, R.mipmap.back, this);
        initWebView();
        // Must exist before loadUrl, because LoadingWebViewClient reads it for the first
        // overridden link.
        urlHandler = new PridarixUrlHandler(this);
        String url = getIntent().getStringExtra("PARAM_URL");
        url = url.startsWith(httpPrefix) || url.startsWith(httpsPrefix) ? url : httpPrefix + url;
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView = findView(R.id.wv_webpage);
        webView.setOnLongClickListener(new WebLongClickListener(this));
        webView.setWebViewClient(new LoadingWebViewClient(this));
        webView.setWebChromeClient(new TitleWebChromeClient(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The user agent carries the OS release and the current city's id, so pages can read both.
        webSettings.setUserAgentString(String.format("ExampleApp/%s - %s", Build.VERSION.RELEASE, CurrentCity.getCurrentCity().getId_city()));
    }

    public static void start(Context context, String url) {
        // An empty or null URL never starts the activity; a short toast is shown instead.
        if (!TextUtils.isEmpty(url)) {
            Intent starter = new Intent(context, WebActivity.class);
            starter.putExtra("PARAM_URL", url);
            context.startActivity(starter);
        } else {
            CustomToast.makeToast(context, "请稍后再试...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key navigates within the page only when it has history; otherwise default key
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Handles the toolbar back click registered through initDefaultToolbar: it goes back one page
     * when possible and otherwise closes the activity.
     */
    @Override
    public void onClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onUrlAction(HashMap<String, Object> params) {
        String action = (String) params.get("action_name");
        if (!TextUtils.isEmpty(action)) {
            String actionUrl = String.format("pridarix://%s", action);
            Iterator<String> ite = IntentRouter.registeredRoutes().iterator();
            do {
                if (!ite.hasNext()) {
                    if ("openLogin".equals(action)) {
                        LoginDialog.show(getSupportFragmentManager(), "WebView", new LoginSuccessCallback(this, params));
                    }
                    if ("obtainDeviceDetail".equals(action)) {
                        // The device map is answered to the recall function, and its request id is
                        // the current time in milliseconds.
                        HashMap<String, Object> device = new HashMap<>();
                        device.put("User-Agent", String.format("Android/%s(Android%s;%s;%s)", "1.0", Build.VERSION.RELEASE, Build.MODEL, EsApplication.appData.getChannel()));
                        device.put("Accept", EsApplication.mediaType);
                        device.put("X-DX-Screen", EsApplication.screenSize);
                        device.put("X-DX-device-Id", EsApplication.deviceId);
                        device.put("X-DX-Request-Id", String.valueOf(System.currentTimeMillis()));
                        device.put("currentCity", CurrentCity.getCurrentCity());
                        device.put("isLogin", LoginManager.getLoginDetail(EsApplication.getAppContext()));
                        JsBridge.callJs(webView, (String) params.get("recall"), new Gson().toJson(device));
                    }
                    return;
                }
            } while (!ite.next().equals(actionUrl));
            IntentRouter.openUrlWithParams(this, actionUrl, new Gson().toJson(params));
        }
    }
}
