package com.pridarix.client.base;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * What a presenter needs from its screen: a context, and a transformer that ends a request with
 * the screen's lifecycle.
 */
public interface BaseView {
    Context obtainContext();

    <T> LifecycleTransformer<T> bindToLifecycleRxJava();
}
