package com.pridarix.client.business.my.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PridaRixExperienceActivityPermissionsDispatcher {
  /**
   * Request code 0. onRequestPermissionsResult ignores results that carry any other code.
   */
  private static final int REQUEST_INITNETWORKPARAMETER = 0;
  private static final String[] PERMISSION_INITNETWORKPARAMETER = new String[]{"android.permission.CALL_PHONE"};
  
  private PridaRixExperienceActivityPermissionsDispatcher() {
  }
  
  static void initNetworkParameterWithCheck(PridaRixExperienceActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITNETWORKPARAMETER)) {
      target.initNetworkParameter();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITNETWORKPARAMETER, REQUEST_INITNETWORKPARAMETER);
    }
  }
  
  static void onRequestPermissionsResult(PridaRixExperienceActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITNETWORKPARAMETER:
      // When PermissionUtils.getTargetSdkVersion(target) is below 23 and the permission is still not held, the denial is shown
      // without reading grantResults.
      if (PermissionUtils.getTargetSdkVersion(target)<23&&!PermissionUtils.hasSelfPermissions(target,PERMISSION_INITNETWORKPARAMETER)){
        target.showDeniedForReadPhoneState();
      }else if (PermissionUtils.verifyPermissions(grantResults)){
        target.initNetworkParameter();
      }else {
        target.showDeniedForReadPhoneState();
      }
        break;
      default:
      break;
    }
  }
}
