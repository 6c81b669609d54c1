/*
 * Maps each local file path to an Observable that uploads the file when subscribed and emits its
 * URL. On error it resubscribes up to three more times.
 */
package com.pridarix.client.photo;

import rx.Observable;
import rx.functions.Func1;

/**
 * 上传
 */
final class UploadMapper implements Func1<String ,Observable<String>>{

    @Override
    public Observable<String> call(String path) {
        return upload(path);
    }

    public Observable<String> upload(String path){
        return Observable.create(new UploadOnSubscribe(this ,path))
                .retry(3L);
    }
}
