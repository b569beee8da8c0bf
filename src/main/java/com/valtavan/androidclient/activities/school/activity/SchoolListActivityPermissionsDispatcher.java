/*
 * Routes the fine-location request for SchoolListActivity. showLocationWithCheck either calls
 * onLocationPermissionGranted at once or asks the system with request code 43. The activity's
 * onRequestPermissionsResult passes the answer to handleLocationPermissionResult, which picks the
 * granted, denied or never-ask-again callback. It holds no state.
 */
package com.valtavan.androidclient.activities.school.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SchoolListActivityPermissionsDispatcher {
  /**
   * The same code must be used for the request and for matching in the handler; any other code
   * falls through to default and is ignored.
   */
  private static final int REQUEST_SHOWLOCATION = 43;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private SchoolListActivityPermissionsDispatcher() {
  }

  static void showLocationWithCheck(SchoolListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
      target.onLocationPermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }

  static void handleLocationPermissionResult(SchoolListActivity target,
                                             int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
        // From target SDK 23 up, the grant results decide. Below that, the result counts only if
        // the permission is actually held; otherwise it is treated as denied.
        if (target.getApplicationInfo().targetSdkVersion >= 23 || PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onLocationPermissionGranted();
          } else {
            // After a refusal, a false rationale flag means "don't ask again" is set, so the
            // never-ask path runs instead of the plain denial.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
              target.onLocationPermissionNeverAskAgain();
            } else {
              target.onLocationPermissionDenied();
            }
          }
        } else {
          target.onLocationPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
