/*
 * Receives the key-value pairs parsed from a client-scheme URL.
 */
package com.pridarix.client.web;

import java.util.HashMap;

public interface UrlActionCallback {
    void onUrlAction(HashMap<String, Object> params);
}
