/*
 * Performs one blocking upload per subscription through the client held by ImageUploader. It emits
 * the resulting URL and completes, or passes the SDK exception to onError.
 */
package com.pridarix.client.photo;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

class UploadOnSubscribe implements Observable.OnSubscribe {
    final UploadMapper parent;
    final String path;

    UploadOnSubscribe(UploadMapper parent, String path){
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void call(Object o) {
        upload((Subscriber)o);
    }

    public void upload(Subscriber<? super String> subscriber){
        subscriber.onStart();
        String[] array = path.split("\\.");
        // The key is a prefix plus 32 hex characters, followed directly by the last dot-separated
        // segment with no dot, so "a.jpg" ends in "jpg". Each retry builds a new key.
        String key = "upload-sales/" + UUID.randomUUID().toString().replace("-", "") + array[array.length-1];
        PutObjectRequest putObjectRequest = new PutObjectRequest("media-bucket",
                key,
                path);
        try {
            ImageUploader.client.putObject(putObjectRequest);
            subscriber.onNext("http://media-bucket.oss.example/" + key);
            subscriber.onCompleted();
        }catch (ClientException|ServiceException l){
            subscriber.onError(l);
        }
    }
}
