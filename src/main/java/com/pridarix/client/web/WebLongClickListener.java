/*
 * Consumes every long click by returning true, so the WebView's own long-press handling does not
 * run.
 */
package com.pridarix.client.web;

import android.view.View;

class WebLongClickListener implements View.OnLongClickListener {

    final WebActivity activity;

    WebLongClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
