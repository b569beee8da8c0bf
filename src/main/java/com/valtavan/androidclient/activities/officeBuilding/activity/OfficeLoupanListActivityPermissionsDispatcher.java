/*
 * Requests fine location permission for the office building list screen and sends the outcome to
 * showLocation, onLocationPermissionDenied or onLocationNeverAskAgain on that activity. Request
 * code 2 links the request made here to the result forwarded from the activity's
 * onRequestPermissionsResult.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OfficeLoupanListActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATION = 2;

  private static final String[] PERMISSION_LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

  private OfficeLoupanListActivityPermissionsDispatcher() {
  }

  static void requestLocationPermission(OfficeLoupanListActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_LOCATION)) {
      target.showLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
    }
  }

  static void onRequestPermissionsResult(OfficeLoupanListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATION:
      // Below target SDK 23, permissions are granted at install time, so the permission not being
      // held counts as a denial without looking at the grant array.
      if (target.getApplicationInfo().targetSdkVersion<23&&!PermissionUtils.hasSelfPermissions((Context) target,PERMISSION_LOCATION)){
        target.onLocationPermissionDenied();
        return;
      }
        // verifyPermissions succeeds only when the grant array is non-empty and every entry is
        // granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocation();
        } else {
          // When the system no longer shows a rationale after a denial, the user has chosen not to
          // be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
            target.onLocationNeverAskAgain();
          } else {
            target.onLocationPermissionDenied();
          }
        }
        break;
      // Other request codes are ignored here and left to the activity's base handling.
      default:
        break;
    }
  }
}
