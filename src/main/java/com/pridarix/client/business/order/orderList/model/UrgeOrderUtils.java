/*
 * Maps the error code of a reminder request to a short toast message shown through the application
 * context.
 */
package com.pridarix.client.business.order.orderList.model;

import android.widget.Toast;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.dialog.CustomToast;

public class UrgeOrderUtils {

    public static void urfeOrder(int errorcode) {
        // Only 0, 40004 and 40006 produce a toast; any other code returns silently.
        switch (errorcode) {
            case 0:
                CustomToast.makeToast(EsApplication.getAppContext(), "催单成功", Toast.LENGTH_SHORT).show();
                break;
            case 40004:
                CustomToast.makeToast(EsApplication.getAppContext(), "无效订单", Toast.LENGTH_SHORT).show();
                break;
            case 40006:
                CustomToast.makeToast(EsApplication.getAppContext(), "您已催单，15分钟后再试", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
