/*
 * Calls a named JavaScript function in a WebView with a Gson-serialized argument, so callback cb
 * with a map of a to 1 yields javascript:cb({"a":1}).
 */
package com.pridarix.client.web;

import android.os.Build;
import android.webkit.WebView;

import com.google.gson.Gson;

public class JsBridge {

    public static <T> String buildJsCall(String callBack, T result) {
        return String.format("javascript:%s(%s)", callBack, new Gson().toJson(result));
    }

    public static <T> void callJs(WebView webView, String callback, T result) {
        // evaluateJavascript exists from KitKat on; older devices run the same string through
        // loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(buildJsCall(callback, result), null);
        } else {
            webView.loadUrl(buildJsCall(callback, result));
        }

    }
}
