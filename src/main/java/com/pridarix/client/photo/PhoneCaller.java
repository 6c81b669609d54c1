package com.pridarix.client.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneCaller {

    /**
     * Calls the number at once (needs the CALL_PHONE permission).
     */
    public void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
