/*
 * Routes the fine-location permission for QFCitySelectActivity. locateWithPermissionCheck starts
 * location, shows the rationale or requests the permission. onLocationPermissionResult maps the
 * answer to startLocation or onLocationPermissionDenied, and one shared request code links the
 * two.
 */
package com.valtavan.androidclient.activities.base;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// This class provides an implementation of the Runtime Permissions pattern
// for the specific requirements specified in QFCitySelectActivity.
final class QFCitySelectActivityPermissionsDispatcher {
  /**
   * Used in both requestPermissions calls; onLocationPermissionResult acts only on this value.
   */
  private static final int REQUEST_CODE_LOCATION = 34;

  private static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private QFCitySelectActivityPermissionsDispatcher() {
  }

  /**
   * Checked in order: already granted, then rationale wanted, else a direct request.
   */
  static void locateWithPermissionCheck(QFCitySelectActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
      target.startLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
      target.onShowRationale(new StartLocationPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
    }
  }

  static void onLocationPermissionResult(QFCitySelectActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_LOCATION:
      // When targetSdkVersion is below 23, the real permission state is checked instead of relying
      // on grantResults.
      if (target.getApplicationInfo().targetSdkVersion<23 && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
        target.onLocationPermissionDenied();
      } else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startLocation();
        } else {
        target.onLocationPermissionDenied();
      }
      break;
      default:
      break;
    }
  }

  private static final class StartLocationPermissionRequest implements PermissionRequest {
    /**
     * The weak reference stops a pending request from holding the activity. proceed and cancel do
     * nothing once it has been collected.
     */
    private final WeakReference<QFCitySelectActivity> weakTarget;

    private StartLocationPermissionRequest(QFCitySelectActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      QFCitySelectActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
    }

    @Override
    public void cancel() {
      QFCitySelectActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
