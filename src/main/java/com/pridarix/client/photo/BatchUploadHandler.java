/*
 * Collects per-index upload outcomes for a batch in its own status bits and forwards each one to
 * the owning BatchTask. Once every index of urls has an outcome, it calls the batch's finish with
 * the failed indexes.
 */
package com.pridarix.client.photo;

import android.util.SparseArray;

final class BatchUploadHandler extends StatusTracker {

    final BatchTask batch;
    final SparseArray results;
    final String[] urls;

    BatchUploadHandler(SparseArray results, BatchTask batch, String[] urls){
        this.results = results;
        this.batch = batch;
        this.urls = urls;
    }

    @Override
    public void onNext(int key, String url) {
        // The stored and forwarded value is the object key with a fixed host prefix in front.
        results.put(key , "http://media-bucket.oss.example/"+url);
        batch.onNext(key, "http://media-bucket.oss.example/"+url);
        setFinish(key);
        if(isAllExecute(urls.length)){
            batch.finish(getError());
        }
    }

    @Override
    public void onError(int key, String url) {
        batch.onError(key, url);
        setError(key);
        if(isAllExecute(urls.length)){
            batch.finish(getError());
        }
    }
}
