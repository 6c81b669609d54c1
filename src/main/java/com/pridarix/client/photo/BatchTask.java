package com.pridarix.client.photo;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BatchTask extends StatusTracker {

    Map<String, OSSAsyncTask<PutObjectResult>> tasks = new HashMap<>();

    protected abstract void finish(int[] error);

    /**
     * Calls cancel() on each handle whose isCompleted() is false, then removes it; removing through the iterator
     * keeps the key-set loop valid.
     */
    public void cancel(){
        Iterator<String> iterator = tasks.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            if(!tasks.get(key).isCompleted()){
                tasks.get(key).cancel();
            }
            iterator.remove();
        }
    }

}
