package com.pridarix.client.base.presenter;

import com.trello.rxlifecycle.a_2;

import rx.functions.Action1;

/** 监听生命周期,销毁时调用 presenter 的 destroy */
class LifecycleEventAction implements Action1<a_2> {
    final BasePresenter presenter;

    LifecycleEventAction(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(a_2 activityEvent) {
        this.onLifecycleEvent(activityEvent);
    }

    /**
     * Only DESTROY is handled and every other event is ignored, so destroy runs once for each
     * DESTROY emitted.
     */
    public void onLifecycleEvent(a_2 activityEvent) {
        switch (activityEvent) {
            case DESTROY:
                presenter.destroy();
                break;
        }
    }

}
