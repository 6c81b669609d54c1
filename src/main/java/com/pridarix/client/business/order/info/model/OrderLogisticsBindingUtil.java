/*
 * Formats order tracking and system log entries for display. Timestamps are printed to the minute,
 * and tracking text for some states adds the courier's name and an underlined phone number as
 * HTML. Log messages are replaced by fixed labels for certain status codes.
 */
package com.pridarix.client.business.order.info.model;

import android.text.Html;
import android.text.TextUtils;

import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.SystemLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderLogisticsBindingUtil {
    private static String phoneShower = "%1$s，物流员：%2$s <p/>电话号码：" +
            "<u><font color=\"#4fc3f7\">%3$s</font></u>";
    /**
     * This one instance is shared across calls, and SimpleDateFormat is not thread-safe, so calls
     * should stay on one thread; the pattern has two spaces between date and time.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd " +
            " HH:mm", Locale.getDefault());

    public static String getLogisticsTime(long date) {
        return timeFormat.format(new Date(date));
    }

    public static CharSequence getDetailInfo(ExpressInfo express) {
        switch (express.getStateId()) {
            // States 3 and 4 get the courier line only when both name and phone are present;
            // otherwise the plain state text is returned.
            case "3":
            case "4":
                if (TextUtils.isEmpty(express.getHandlerman()) ||
                        TextUtils.isEmpty(express.getPhone())) {
                    return express.getState();
                } else {
                    return Html.fromHtml(String.format(phoneShower, express.getState(),
                            express.getHandlerman(), express.getPhone()));
                }
        }
        return express.getState();
    }

    public static String message(SystemLog log) {
        // Statuses 13 and -13 map to rejection labels, and 53, -10 and -11 map to 已完成; any other
        // status keeps the server message.
        if ("13".equals(log.getStatus())){
            return "审核未通过";
        }else if ("-13".equals(log.getStatus())){
            return "主管审核未通过";
        }else if ("53".equals(log.getStatus()) ||"-10".equals(log.getStatus()) || "-11".equals(log.getStatus())){
            return "已完成";
        }
        return log.getMessage();
    }
    public static boolean phone(SystemLog log) {
        return "11".equals(log.getStatus());
    }
}
