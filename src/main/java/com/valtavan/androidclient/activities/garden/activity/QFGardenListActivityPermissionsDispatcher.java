/*
 * Checks and requests fine location permission for the garden list screen and routes the outcome
 * to that activity. When the permission is already held it calls locateNearby at once; otherwise
 * it asks the system with request code 8, and the activity must pass its permission result back to
 * onLocationPermissionResult.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * permission请求调度器
 */
final class QFGardenListActivityPermissionsDispatcher {
  private static final int REQUEST_CODE_LOCATION = 8;

  private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  private QFGardenListActivityPermissionsDispatcher() {
  }

  static void requestLocationWithPermissionCheck(QFGardenListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
      target.locateNearby();
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
    }
  }

  static void onLocationPermissionResult(QFGardenListActivity target, int requestCode, int[] grantResults) {
    if (requestCode == REQUEST_CODE_LOCATION) {
      // For apps targeting below API 23 the grant array is not relied on; the live permission
      // state is checked instead.
      if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
        target.onLocationPermissionDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.locateNearby();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
          target.onLocationNeverAskAgain();
        } else {
          target.onLocationPermissionDenied();
        }
      }
    }
  }
}
