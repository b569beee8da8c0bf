/*
 * Asks for ACCESS_FINE_LOCATION before the school list starts locating. startLocationWithCheck
 * starts location at once if the permission is held, otherwise it requests it with code 2.
 * onLocationPermissionResult, forwarded from the activity, then calls startLocation,
 * onLocationNeverAskAgain or onLocationPermissionDenied. No pending request is stored, because a
 * grant just calls startLocation.
 */
package com.valtavan.user.school.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QFSchoolRecyclerViewActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATION = 2;

  private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private QFSchoolRecyclerViewActivityPermissionsDispatcher() {
  }

  static void startLocationWithCheck(QFSchoolRecyclerViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_LOCATION);
    }
  }

  static void onLocationPermissionResult(QFSchoolRecyclerViewActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATION:
        if (target.getApplicationInfo().targetSdkVersion < 23
            && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
          target.onLocationPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startLocation();
        } else {
          // With no rationale to show after a refusal, the system stops prompting, so the
          // never-ask-again handler opens app settings.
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
