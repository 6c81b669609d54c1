package com.pridarix.client.bean;

/**
 * The envelope of every backend answer: code 0 (or 40010) is success, any other code is an error
 * that ResultChecker turns into a message.
 */
public class RootResponse<T> {
    private int code;
    private T result;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
