package com.pridarix.client.network;

import android.app.ProgressDialog;

import java.util.Map;

import rx.Observable;
import rx.plugins.RxJavaPlugins;

/**
 * 采取rxjava Transformer组装形式来返回,
 * <p>
 * <p>
 * 此版本组装一次请求为,切换线程+校验返回值+Dialog+错误日志打印;
 */
public class RequestTransformers {

    /**
     * The default instance is shared; calls with their own messages or dialog get an instance of
     * their own, which running chains read when an error occurs.
     */
    private static final ResponseTransformer transformer = new ResponseTransformer();

    /**
     * 默认配置,不使用自定义的错误消息
     *
     * @param <T> 什么类型
     */
    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        transformer.errorMessages = null;
        return transformer;
    }

    /**
     * 使用指定的错误代码和错误消息
     *
     * @param errorMessages 错误代码,错误消息
     * @param <T>           什么类型
     */
    public static <T> Observable.Transformer<T, T> transformerWithErrors(
            Map<Integer, String> errorMessages) {
        return new ResponseTransformer().configure(errorMessages, null);
    }

    public static <T> Observable.Transformer transformerWithDialog(
            ProgressDialog dialog
    ) {
        return new ResponseTransformer().configure(null, dialog);
    }

    public static void installErrorHandler() {
        // This replaces RxJava's global error hook and is meant to be installed once.
        RxJavaPlugins.getInstance().registerErrorHandler(new SilentErrorHandler());
    }

}
