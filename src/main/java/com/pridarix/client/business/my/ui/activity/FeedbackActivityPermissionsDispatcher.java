/*
 * Gates FeedbackActivity.allowPhotos behind the storage-read and camera permissions.
 * allowPhotosWithCheck calls it at once when both permissions are held, and otherwise asks the
 * system using request code 1. The activity must forward its permission result to
 * onRequestPermissionsResult. That method calls allowPhotos when verifyPermissions accepts the
 * grants, and calls showDeniedForPhotos otherwise.
 */
package com.pridarix.client.business.my.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
  private static final int REQUEST_ALLOWPHOTOS = 1;
  private static final String[] PERMISSION_ALLOWPHOTOS = new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA"};
  
  private FeedbackActivityPermissionsDispatcher() {
  }
  
  static void allowPhotosWithCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ALLOWPHOTOS)) {
      target.allowPhotos();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ALLOWPHOTOS, REQUEST_ALLOWPHOTOS);
    }
  }
  
  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ALLOWPHOTOS:
      // When PermissionUtils.getTargetSdkVersion(target) is below 23 and the permissions are still not held, the denial is shown
      // without reading grantResults.
      if (PermissionUtils.getTargetSdkVersion(target)<23&&!PermissionUtils.hasSelfPermissions(target,PERMISSION_ALLOWPHOTOS)){
        target.showDeniedForPhotos();
      }else if (PermissionUtils.verifyPermissions(grantResults)){
        target.allowPhotos();
      }else {
        target.showDeniedForPhotos();
      }
        break;
      // Results for any request code other than 1 are ignored here, and neither activity method is
      // called.
      default:
      break;
    }
  }
}
