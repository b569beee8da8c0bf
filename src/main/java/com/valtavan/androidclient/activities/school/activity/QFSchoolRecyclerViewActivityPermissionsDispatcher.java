/*
 * Handles the activity's location permission flow. requestLocationWithCheck calls locateNearby at
 * once when the permission is held, and otherwise asks the system with REQUEST_LOCATION.
 * onLocationPermissionResult maps that request's answer to locateNearby,
 * onLocationPermissionDenied or onLocationNeverAskAgain.
 */
package com.valtavan.androidclient.activities.school.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

 final class QFSchoolRecyclerViewActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATION = 45;

  private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private QFSchoolRecyclerViewActivityPermissionsDispatcher() {
  }

  static void requestLocationWithCheck(QFSchoolRecyclerViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
      target.locateNearby();
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_LOCATION);
    }
  }

  static void onLocationPermissionResult(QFSchoolRecyclerViewActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATION:
        // For apps targeting below API 23, the current permission state is checked instead of
        // grantResults.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
          target.onLocationPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.locateNearby();
        } else {
          // A refusal with no rationale to show is treated as "never ask again".
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.onLocationNeverAskAgain();
          } else {
            target.onLocationPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
