/*
 * Registered as RxJava's global error handler, this discards every error it receives.
 */
package com.pridarix.client.network;

import rx.plugins.RxJavaErrorHandler;

/**
 * 不显示rxjava打印的error信息
 */
final class SilentErrorHandler extends RxJavaErrorHandler {
	@Override
	public void handleError(Throwable e) {
	}
}
