/*
 * Recognizes client-scheme URLs and turns their key=value pairs into a map that it passes to a
 * UrlActionCallback.
 */
package com.pridarix.client.web;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PridarixUrlHandler {

    private UrlActionCallback callback;

    public PridarixUrlHandler(UrlActionCallback callback) {
        this.callback = callback;
    }

    public void handleUrl(String url, WebView view) {
        HashMap<String, Object> params = parseParams(url);
        this.callback.onUrlAction(params);
    }

    // Collects key=value pairs that follow the client scheme or an '&'
    private HashMap<String, Object> parseParams(String url) {
        Pattern pattern = Pattern.compile("(?:pridarix_c_client://|&)([^=^&]+)=([^&]*)");
        Matcher matcher = pattern.matcher(url);
        HashMap<String, Object> params = new HashMap<>();
        while (matcher.find()) {
            params.put(matcher.group(1), matcher.group(2));
        }
        return params;
    }

    public boolean isPridarixUrl(String url) {
        // Matches the scheme anywhere in the URL, not only at its start.
        Pattern pattern = Pattern.compile("pridarix_c_client://");
        return pattern.matcher(url).find();
    }
}
