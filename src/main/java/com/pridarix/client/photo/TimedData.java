/*
 * A Serializable holder pairing a value with a long time and a string tag, so it can be saved with
 * FileUtils.writeObject. The value type must itself be Serializable.
 */
package com.pridarix.client.photo;

import java.io.Serializable;

public class TimedData<T extends Serializable> implements Serializable {

    private T data;     // 可以是任何数据
    private long time;
    private String tag;

    @Override
    public String toString() {
        // The text leaves out the tag.
        return "FileWrite{" +
                "data=" + data +
                ", time=" + time +
                '}';
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
