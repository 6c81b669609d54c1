package com.pridarix.client.network;

import com.pridarix.client.bean.RootResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求通用回调,检验请求是不是成功的
 */
public class ResultChecker {
	private static final Map<Integer, String> errorMessages = new HashMap<>();
	static {
		errorMessages.put(30001, "请先登录后在进行操作!");
		errorMessages.put(30003, "缺少heade参数");
		errorMessages.put(30004, "授权信息过期,请重新登录");
		errorMessages.put(30005, "无效的请求API版本");
		errorMessages.put(30006, "无效token");

		errorMessages.put(50001, "系统内部错误");
		errorMessages.put(50002, "未知错误");
		errorMessages.put(40004, "无效订单");
	}

	/**
	 * Check the status code of the response. For an error code, an exception is thrown
	 * with the message from the given map, the default map or a generic message.
	 * @return true if status is successful
	 */
	public static <T> boolean checkResponse(RootResponse<T> response,
											Map<Integer, String> errorMessages) {
		// Failing by throwing instead of returning false lets Rx chains send every failure to
		// onError.
		if (response == null)
			throw new NullPointerException("接口解析失败");
		int status = response.getCode();
		// Both 40010 and 0 count as success.
		if (status == 40010) {
			return true;
		}
		if (status == 0) {
			return true;
		}
		String message;
		// The lookup order is the caller's map first, then the built-in map, then a generic
		// message that contains the code.
		if (errorMessages != null && errorMessages.containsKey(status)) {
			message = errorMessages.get(status);
		} else if (ResultChecker.errorMessages.containsKey(status)) {
			message = ResultChecker.errorMessages.get(status);
		} else {
			message = "系统错误,错误代码:" + status;
		}
		throw new RuntimeException(message);
	}

}
