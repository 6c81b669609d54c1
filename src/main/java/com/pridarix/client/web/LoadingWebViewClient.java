/*
 * WebViewClient for WebActivity. It shows a progress dialog from the start of a page load until it
 * finishes. It sends client-scheme links to the activity's URL handler and loads all other links
 * in the same view.
 */
package com.pridarix.client.web;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridarix.client.dialog.ProgressDialogs;

class LoadingWebViewClient extends WebViewClient {

    final WebActivity activity;
    /**
     * Created once in the constructor and reused for every page load of this client.
     */
    private ProgressDialog progressDialog;

    LoadingWebViewClient(WebActivity activity) {
        this.activity = activity;
        progressDialog = ProgressDialogs.createProgressDialog(activity, "请稍后...", false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both branches return true, so the WebView never follows a link by itself, and ordinary
        // links are loaded explicitly here instead.
        if (activity.urlHandler.isPridarixUrl(url)) {
            activity.urlHandler.handleUrl(url, view);
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressDialog.show();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
        super.onPageFinished(view, url);
    }
}
