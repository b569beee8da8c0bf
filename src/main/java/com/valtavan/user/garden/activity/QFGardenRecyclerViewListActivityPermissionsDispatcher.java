/*
 * Handles the single location permission for the garden list activity under request code 0.
 * checkAndRequestLocation either runs startLocation directly or asks the system.
 * handleLocationPermissionResult later maps the answer to startLocation, onLocationNeverAskAgain
 * or onLocationPermissionDenied.
 */
package com.valtavan.user.garden.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QFGardenRecyclerViewListActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATION = 0;

  private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};


  private QFGardenRecyclerViewListActivityPermissionsDispatcher() {
  }

  static void checkAndRequestLocation(@NonNull QFGardenRecyclerViewListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_LOCATION);
    }
  }

  static void handleLocationPermissionResult(@NonNull QFGardenRecyclerViewListActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATION:
        // For target SDK below 23 the real permission state is checked instead of grantResults,
        // and a missing permission counts as a plain denial.
        if ((target.getApplicationInfo().targetSdkVersion < 23) && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
          target.onLocationPermissionDenied();
          return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startLocation();
        } else {
          // After a denial, rationale no longer being shown means "don't ask again" was chosen, so
          // the settings path is taken instead of region selection.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.onLocationNeverAskAgain();
          } else {
            target.onLocationPermissionDenied();
          }
        }
        break;
      // Other request codes are not this dispatcher's and are ignored.
      default:
        break;
    }
  }
}
