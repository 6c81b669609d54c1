package com.pridarix.client.network;

import rx.functions.Func1;

/**
 * 校验服务器返回的数据.
 */
final class ResponseFilter implements Func1 {
	private final ResponseTransformer transformer;

	private ResponseFilter(ResponseTransformer transformer) {
		this.transformer = transformer;
	}

	public static Func1 create(ResponseTransformer transformer) {
		return new ResponseFilter(transformer);
	}

	/**
	 * 校验返回值
	 */
	@Override
	public Object call(Object response) {
		// The transformer's errorMessages are read at call time, not when the filter was created.
		return transformer.checkResponse(response);
	}
}
