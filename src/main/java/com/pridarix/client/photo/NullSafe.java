package com.pridarix.client.photo;

import rx.functions.Func0;

/**
 * Reads a value through a chain of getters where any link may be null.
 */
public class NullSafe {

    /**
     * The value of call, or defaultValue when a link of the chain is null or the value is.
     */
    public static <T> T callOrDefault(Func0<T> call, T defaultValue) {
        try {
            T value = call.call();
            return value != null ? value : defaultValue;
        } catch (NullPointerException e) {
            return defaultValue;
        }
    }
}
