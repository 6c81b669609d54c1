/*
 * Presenter base tied to an Activity lifecycle provider. The constructor subscribes a
 * LifecycleEventAction so that a DESTROY event calls destroy. bindToLifecycle returns the
 * provider's transformer for the presenter's own streams.
 */
package com.pridarix.client.base.presenter;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * The interface has the same simple name as this class, so it has to be written fully qualified.
 */
public abstract class BasePresenter implements com.pridarix.client.base.BasePresenter {

    protected LifecycleProvider<ActivityEvent> mProvider;

    public BasePresenter(LifecycleProvider<ActivityEvent> provider) {
        this.mProvider = provider;
        mProvider.lifecycle().subscribe(new LifecycleEventAction(this));
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return mProvider.bindToLifecycle();
    }

}
