/*
 * Sets the activity title to each received page title after removing every occurrence of the
 * literal shown.
 */
package com.pridarix.client.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleWebChromeClient extends WebChromeClient {

    final WebActivity activity;

    TitleWebChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title.replace("微信", ""));
    }
}
