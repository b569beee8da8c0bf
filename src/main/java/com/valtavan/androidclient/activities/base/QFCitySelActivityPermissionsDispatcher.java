package com.valtavan.androidclient.activities.base;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// This class provides an implementation of the Runtime Permissions pattern
// for the specific requirements specified in QFCitySelActivity.
final class QFCitySelActivityPermissionsDispatcher {
  private static final int REQUEST_STARTLOCATION = 35;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private QFCitySelActivityPermissionsDispatcher() {
  }

  static void startLocationWithPermissionCheck(QFCitySelActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
      target.showLocationRationale(new StartLocationPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void onRequestPermissionsResult(QFCitySelActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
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
    private final WeakReference<QFCitySelActivity> weakTarget;

    private StartLocationPermissionRequest(QFCitySelActivity target) {
      this.weakTarget = new WeakReference<QFCitySelActivity>(target);
    }

    @Override
    public void proceed() {
      QFCitySelActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }

    @Override
    public void cancel() {
      QFCitySelActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
