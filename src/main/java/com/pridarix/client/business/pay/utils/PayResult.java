/*
 * Parses Alipay's payment answer into its status and result; the memo part is skipped. Parts split
 * on ";" are matched by prefix, and empty or null input leaves both getters returning null.
 */
package com.pridarix.client.business.pay.utils;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, read from its text form resultStatus={..};memo={..};result={..}.
 * resultStatus "9000" is paid, "6001" cancelled by the user.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) resultStatus = value(part);
            else if (part.startsWith("result={")) result = value(part);
        }
    }

    private static String value(String part) {
        // Keeps the text after the first "{" and drops a trailing "}": "resultStatus={9000}" gives
        // "9000", and an unclosed "result={abc" gives "abc".
        return part.substring(part.indexOf('{') + 1, part.endsWith("}") ? part.length() - 1 : part.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
