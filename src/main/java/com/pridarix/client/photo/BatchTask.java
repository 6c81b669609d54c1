package com.pridarix.client.photo;

import com.a.a.a.a.c.d;
import com.a.a.a.a.d.j;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BatchTask extends StatusTracker {

    Map<String, d<j>> task = new HashMap<>();

    protected abstract void finish(int[] error);

    /**
     * Calls a() on each handle whose b() is false, then removes it; removing through the iterator
     * keeps the key-set loop valid.
     */
    public void cancel(){
        Iterator<String> iterator = task.keySet().iterator();
        while (iterator.hasNext()){
            String key = iterator.next();
            if(!task.get(key).b()){
                task.get(key).a();
            }
            iterator.remove();
        }
    }

}
