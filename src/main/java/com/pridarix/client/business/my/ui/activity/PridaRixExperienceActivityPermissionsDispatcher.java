/*
 * Gates PridaRixExperienceActivity.allowCallPhone behind the CALL_PHONE permission.
 * allowCallPhoneWithCheck runs it directly when the permission is held, and otherwise requests it
 * with code 0. The activity has to pass its permission callback into onRequestPermissionsResult.
 * That method runs allowCallPhone when verifyPermissions accepts the grants, and runs
 * showDeniedForCallPhone otherwise.
 */
package com.pridarix.client.business.my.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PridaRixExperienceActivityPermissionsDispatcher {
  private static final int REQUEST_ALLOWCALLPHONE = 0;
  private static final String[] PERMISSION_ALLOWCALLPHONE = new String[]{"android.permission.CALL_PHONE"};
  
  private PridaRixExperienceActivityPermissionsDispatcher() {
  }
  
  static void allowCallPhoneWithCheck(PridaRixExperienceActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ALLOWCALLPHONE)) {
      target.allowCallPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ALLOWCALLPHONE, REQUEST_ALLOWCALLPHONE);
    }
  }
  
  static void onRequestPermissionsResult(PridaRixExperienceActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ALLOWCALLPHONE:
      // When PermissionUtils.getTargetSdkVersion(target) is below 23 and the permission is still not held, the denial is shown
      // without reading grantResults.
      if (PermissionUtils.getTargetSdkVersion(target)<23&&!PermissionUtils.hasSelfPermissions(target,PERMISSION_ALLOWCALLPHONE)){
        target.showDeniedForCallPhone();
      }else if (PermissionUtils.verifyPermissions(grantResults)){
        target.allowCallPhone();
      }else {
        target.showDeniedForCallPhone();
      }
        break;
      // Any request code other than 0 is left alone, and no activity method is called.
      default:
      break;
    }
  }
}
