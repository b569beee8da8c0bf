/*
 * Runs QFHouseRecyclerViewListActivity's location request only when ACCESS_FINE_LOCATION is
 * granted, and otherwise asks for it with request code 14. The activity must forward its
 * permission result to onLocationPermissionResult. On a grant that method calls requestLocation;
 * otherwise it calls the never-ask-again or the denied callback. No state is kept between the
 * request and the result.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QFHouseRecyclerViewListActivityPermissionsDispatcher {
    private static final int REQUEST_LOCATION = 14;

    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private QFHouseRecyclerViewListActivityPermissionsDispatcher() {
    }

    static void showLocationWithPermissionCheck(QFHouseRecyclerViewListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.requestLocation();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS,
                    REQUEST_LOCATION);
        }
    }

    static void onLocationPermissionResult(QFHouseRecyclerViewListActivity target, int requestCode, int[] grantResults) {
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
            target.requestLocation();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.onLocationNeverAskAgain();
        } else {
            target.onLocationPermissionDenied();
        }
    }
}
