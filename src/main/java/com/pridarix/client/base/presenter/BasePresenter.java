package com.pridarix.client.base.presenter;

import com.trello.rxlifecycle.b_2;
import com.trello.rxlifecycle.i;

public abstract class BasePresenter implements com.pridarix.client.base.Presenter {

    protected b_2 mPprovider;

    /**
     * Subscribes to the provider's lifecycle as soon as the presenter is built, so destroy runs
     * whenever DESTROY is emitted.
     */
    public BasePresenter(b_2 provider) {
        this.mPprovider = provider;
        mPprovider.lifecycle().b(new LifecycleEventAction(this));
    }

    public <T> i<T> bindToLifecycle() {
        return mPprovider.bindToLifecycle();
    }

}
