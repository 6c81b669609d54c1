/*
 * Turns numeric codes from server data into Chinese display labels, formats millisecond timestamps
 * in three fixed patterns, and formats prices held in cents. Codes with no label give an empty
 * string.
 */
package com.pridarix.client.photo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据实际数据返回相应想显示的对应的值
 */

public final class DisplayUtils {

	/**
	 * Each formatter is built once from a pattern alone, so its output follows the device's
	 * default time zone and locale.
	 */
	private static SimpleDateFormat minuteFormat = new SimpleDateFormat(
			"yyyy.MM.dd HH:mm");
	private static SimpleDateFormat dayFormat = new SimpleDateFormat(
			"yyyy.MM.dd");
	private static SimpleDateFormat secondFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");


	/**
	 * Only codes -1 to 4 have labels; any other value falls through the switch and returns the
	 * empty string.
	 */
	public static String couponName(int type){
		String desc = "";
		switch(type){
			case -1:
				desc = "免运券";
				break;
			case 0:
				desc = "通用劵";
				break;
			case 1:
				desc = "袋洗劵";
				break;
			case 2:
				desc = "件洗劵";
				break;
			case 3:
				desc = "洗鞋劵";
				break;
			case 4:
				desc = "家纺券";
				break;
		}
		return desc;
	}

	public static String washTypeName(String type){
		String desc = "";
		// The code arrives as text and is parsed first, so a null or non-numeric string throws
		// NumberFormatException before any lookup. For example, "3" maps to the shoe-wash label.
		int numType = Integer.parseInt(type);
		switch(numType){
			case 1:
				desc = "袋洗";
				break;
			case 2:
				desc = "件洗";
				break;
			case 3:
				desc = "洗鞋";
				break;
			case 4:
				desc = "家纺";
				break;
		}
		return desc;
	}

	public static String genderName(int gender){
		String genderName = "";
		switch(gender){
			case 0:
				genderName = "保密";
				break;
			case 1:
				genderName = "男";
				break;
			case 2:
				genderName = "女";
				break;
		}
		return genderName;
	}

	public static String transactionType(int rawType){
		// Only 0 means a top-up; every other value, negatives included, is shown as spending.
		return rawType == 0 ? "充值" : "消费";
	}

	/**
	 * A new mutable list is built on every call, ordered from the youngest generation to the
	 * oldest.
	 */
	public static List<String> ageGroups(){
		List<String> ageGroups = new ArrayList<>();
		ageGroups.add("00后");
		ageGroups.add("90后");
		ageGroups.add("80后");
		ageGroups.add("70后");
		ageGroups.add("60后");
		return ageGroups;
	}

	public static String actionName(int type){
		String desc = "";
		switch (type){
			case 0:
				desc = "登录";
				break;
			case 1:
				desc = "签到";
				break;
			case 2:
				desc = "下单";
				break;
			case 3:
				desc = "评价";
				break;
			case 4:
				desc = "活动";
				break;
			case 5:
				desc = "其他";
				break;
		}
		return desc;
	}

	/**
	 * 格式化 2015.05.23 15:42如是形式
	 * @param mills 为java time
	 * @return 格式化后的时间
	 */
	public static CharSequence formatDateTime(long mills) {
		return minuteFormat.format(new Date(mills));
	}

	/**
	 * 格式化 2015.05.23如是形式
	 * @param mills 为java time
	 * @return 格式化后的日期
	 */
	public static CharSequence formatDate(long mills) {
		return dayFormat.format(new Date(mills));
	}

	/**
	 * 格式化 2015-05-23 15:42:26如是形式
	 * @param mills 为java time
	 * @return 格式化后的时间
	 */
	public static CharSequence formatDateTimeSeconds(long mills) {
		return secondFormat.format(new Date(mills));
	}

	static CharSequence[] sources = {"App", "微信", "京东", "58到家", "品牌合作", "门店", "海尔"};

	/**
	 * 格式化价格，精确到0.01
	 * @param price 分
	 * @return 格式化后的字符串
	 */
	public static String formatPrice(int price) {
		// The cents value is scaled by 0.01 and rounded to two decimals, so 1999 gives "19.99" and
		// 5 gives "0.05". The decimal separator follows the default locale.
		return String.format("%.2f", price * 0.01);
	}

	static Map<CharSequence, CharSequence> brandNames = new HashMap<>();

	static {
		brandNames.put("2", "品牌甲");
		brandNames.put("1", "品牌乙");
		brandNames.put("7", "品牌丙");
	}
}
