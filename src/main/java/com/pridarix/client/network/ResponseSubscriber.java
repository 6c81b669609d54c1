package com.pridarix.client.network;

import com.pridarix.client.bean.RootResponse;

import rx.Subscriber;

/**
 * Observer the result of the network request and pass on the result of the response
 */
public abstract class ResponseSubscriber<T> extends Subscriber<RootResponse<T>> {

    /**
     * 请求成功时候回调
     */
    public abstract void onSuccess(T t);

    @Override
    public void onNext(RootResponse<T> response) {
        // Only the result is passed on. The code and wrapper of the response are not seen here.
        onSuccess(response.getResult());
    }

    @Override
    public void onError(Throwable e) {
        // onFinish runs on both paths. e is null only when the request completed normally.
        onFinish(e);
    }

    @Override
    public void onCompleted() {
        onFinish(null);
    }

    /**
     * 请求结束时回调.
     *
     * @param e 如果{@code e}为空请求成功
     */
    public void onFinish(Throwable e) {

    }
}
