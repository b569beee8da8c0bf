/*
 * Runs QFHouseListActivity's nearby-location lookup only when ACCESS_FINE_LOCATION is granted, and
 * otherwise requests it with request code 17. The activity must forward its permission result to
 * onLocationPermissionResult. On a grant that method calls locateNearby; otherwise it calls the
 * never-ask-again or the denied callback. Nothing is stored between the request and the result.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QFHouseListActivityPermissionsDispatcher {
    private static final int REQUEST_LOCATION = 17;

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private QFHouseListActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(QFHouseListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.locateNearby();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS,
                    REQUEST_LOCATION);
        }
    }

    static void onLocationPermissionResult(QFHouseListActivity target, int requestCode, int[] grantResults) {
        // Results for any other request code belong to other requests and are ignored.
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // An app targeting below API 23 gets no runtime dialog, so a missing permission is
        // reported as denied at once.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                && !PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.onLocationPermissionDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.locateNearby();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.onLocationNeverAskAgain();
        } else {
            target.onLocationPermissionDenied();
        }
    }
}
