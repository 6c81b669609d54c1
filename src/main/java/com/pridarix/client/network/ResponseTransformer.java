/*
 * Composes a request Observable so it subscribes on the IO scheduler, passes each response through
 * ResultChecker, which throws for error codes, delivers on the main thread, and runs ErrorLogger
 * on errors. The filter and logger read errorMessages and dialog from this instance when they run.
 */
package com.pridarix.client.network;

import android.app.ProgressDialog;

import com.pridarix.client.bean.RootResponse;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用Transformer实现网络请求
 */
class ResponseTransformer<T> implements Observable.Transformer {

	Map<Integer, String> errorMessages;

	ProgressDialog dialog;

	@Override
	public Object call(Object observable) {
		return applySchedulers((Observable) observable);
	}

	/**
	 * 校验解析类和Api访问是否成功,失败时抛出异常
	 */
	Object checkResponse(Object response) {
		return ResultChecker.checkResponse(
				(RootResponse) response, errorMessages);
	}

	public Observable<T> applySchedulers(Observable<T> observable) {
		 // The check runs before observeOn, on the IO thread, while doOnError comes after
		 // observeOn, so the logger dismisses the dialog and toasts on the main thread.
		 return observable
                 //异步线程模型
				.subscribeOn(Schedulers.io())
				//校验返回的是真实的服务器返回值.并中断不继续执行
				.filter(ResponseFilter.create(this))
				//主线程模型
				.observeOn(AndroidSchedulers.mainThread())
				 //错误日志
				.doOnError(new ErrorLogger(this));
    }


	/**
	 * 错误提示和对话框配置,errorMessages为空时使用默认的错误消息;
	 */
	final Observable.Transformer<T, T> configure(
			Map<Integer, String> errorMessages, ProgressDialog dialog) {
		// Called on a fresh instance, so the settings reach only the chains composed with it.
		this.errorMessages = errorMessages;
		this.dialog = dialog;
		return this;
	}

}
