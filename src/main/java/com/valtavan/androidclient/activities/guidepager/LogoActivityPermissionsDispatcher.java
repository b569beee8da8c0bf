/*
 * Runs LogoActivity's runtime permission check for three fixed permissions: storage write, fine
 * location and phone state. If all are held, it calls onPermissionGranted at once. Otherwise it
 * requests them under request code 33. The activity must pass its permission result to
 * onRequestPermissionsResult, which picks the granted or denied callback.
 */
package com.valtavan.androidclient.activities.guidepager;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LogoActivityPermissionsDispatcher {
  private static final int REQUEST_CODE_PERMISSIONS = 33;

  private static  final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private LogoActivityPermissionsDispatcher() {
  }

  static void onPermissionGrantedWithPermissionCheck(LogoActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
      target.onPermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
    }
  }

  static void onRequestPermissionsResult(LogoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_PERMISSIONS:
        // Apps targeting below SDK 23 get their result from a direct permission check, since the
        // grant array is not used to decide.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
          target.onPermissionDenied();
          return;
        }
        // Every entry in the result array must be granted; a single denial routes to
        // onPermissionDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onPermissionGranted();
        } else {
          target.onPermissionDenied();
        }
        break;
      // Results for other request codes are ignored.
      default:
        break;
    }
  }
}
