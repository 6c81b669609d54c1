package com.pridarix.client.base;

/**
 * A presenter releases what it holds when its screen is destroyed.
 */
public interface BasePresenter {
    void destroy();
}
