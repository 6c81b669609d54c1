/*
 * Runs the activity's initNetworkParameter only when both storage-read and camera permissions are
 * held. initNetworkParameterWithCheck calls it at once if they are granted, otherwise it asks the
 * system for them under request code 2. The activity must forward its permission result to
 * onRequestPermissionsResult, which then either calls initNetworkParameter or the activity's
 * denial handler.
 */
package com.pridarix.client.business.order.postSale.ui;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PostSaleActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INITNETWORKPARAMETER = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_INITNETWORKPARAMETER = 2;

    private PostSaleActivityPermissionsDispatcher() {
    }

    static void initNetworkParameterWithCheck(PostSaleActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITNETWORKPARAMETER)) {
            target.initNetworkParameter();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITNETWORKPARAMETER, REQUEST_INITNETWORKPARAMETER);
        }
    }

    /**
     * Only request code 2 is handled; any other code falls into the empty default and nothing is
     * called.
     */
    static void onRequestPermissionsResult(PostSaleActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITNETWORKPARAMETER:
                // Below API 23 the grant results are not reliable, so check the permissions directly
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITNETWORKPARAMETER)) {
                    target.showDeniedForReadPhoneState();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initNetworkParameter();
                } else {
                    target.showDeniedForReadPhoneState();
                }
            default:
        }
    }
}
