/*
 * Rx callback that receives Activity lifecycle events and passes each one to onLifecycleEvent.
 */
package com.pridarix.client.base.presenter;

import com.trello.rxlifecycle.android.ActivityEvent;

import rx.functions.Action1;

/** 监听生命周期,销毁时调用 presenter 的 destroy */
class LifecycleEventAction implements Action1<ActivityEvent> {
    /**
     * The presenter this action reports to; it is set once in the constructor.
     */
    final BasePresenter presenter;

    LifecycleEventAction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ActivityEvent activityEvent) {
        this.onLifecycleEvent(activityEvent);
    }

    public void onLifecycleEvent(ActivityEvent activityEvent) {
        // Events other than DESTROY fall through the switch and do nothing.
        switch (activityEvent) {
            case DESTROY:
                presenter.destroy();
                break;
        }
    }

}
