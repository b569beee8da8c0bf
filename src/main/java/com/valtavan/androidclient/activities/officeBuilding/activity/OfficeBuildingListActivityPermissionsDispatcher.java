/*
 * Calls showNearby on OfficeBuildingListActivity only when fine location is granted, and otherwise
 * requests that permission. The request result is routed to showNearby, onLocationNeverAskAgain or
 * onLocationPermissionDenied. The activity must pass its own onRequestPermissionsResult calls
 * here, or the result half never runs.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime-permission dispatch for {@link OfficeBuildingListActivity}'s location methods
 * ({@code @NeedsPermission showNearby}, {@code @OnPermissionDenied}, {@code @OnNeverAskAgain}).
 */
final class OfficeBuildingListActivityPermissionsDispatcher {
    /**
     * The request code that ties the result to this request. Results carrying any other code are
     * ignored.
     */
    private static final int REQUEST_SHOWNEARBY = 19;

    private static final String[] PERMISSION_SHOWNEARBY = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private OfficeBuildingListActivityPermissionsDispatcher() {
    }

    static void showNearbyWithPermissionCheck(OfficeBuildingListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWNEARBY)) {
            target.showNearby();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWNEARBY, REQUEST_SHOWNEARBY);
        }
    }

    static void onRequestPermissionsResult(OfficeBuildingListActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_SHOWNEARBY) {
            return;
        }
        // For apps targeting below Android 6.0, the current permission state is checked instead of
        // grantResults. Lacking the permission counts as denied.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWNEARBY)) {
            target.onLocationPermissionDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.showNearby();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWNEARBY)) {
            target.onLocationNeverAskAgain();
        } else {
            target.onLocationPermissionDenied();
        }
    }
}
