/*
 * Calls locateNearby on OfficeListActivity only when fine location is granted, and otherwise
 * requests it. The answer is sent on to locateNearby, onLocationNeverAskAgain or
 * onLocationPermissionDenied. For the answer to arrive here, the activity has to forward its
 * onRequestPermissionsResult calls to this class.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime-permission dispatch for {@link OfficeListActivity}'s location methods
 * ({@code @NeedsPermission locateNearby}, {@code @OnPermissionDenied}, {@code @OnNeverAskAgain}).
 */
final class OfficeListActivityPermissionsDispatcher {
    /**
     * The request code that marks this request. onRequestPermissionsResult ignores results with a
     * different code.
     */
    private static final int REQUEST_LOCATENEARBY = 18;

    private static final String[] PERMISSION_LOCATENEARBY = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private OfficeListActivityPermissionsDispatcher() {
    }

    static void locateNearbyWithPermissionCheck(OfficeListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATENEARBY)) {
            target.locateNearby();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATENEARBY, REQUEST_LOCATENEARBY);
        }
    }

    static void onRequestPermissionsResult(OfficeListActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATENEARBY) {
            return;
        }
        // When the app targets below Android 6.0, grantResults are not consulted. The live
        // permission state decides instead, and its absence is treated as a denial.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATENEARBY)) {
            target.onLocationPermissionDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.locateNearby();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATENEARBY)) {
            target.onLocationNeverAskAgain();
        } else {
            target.onLocationPermissionDenied();
        }
    }
}
