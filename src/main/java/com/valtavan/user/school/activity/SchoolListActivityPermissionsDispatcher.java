/*
 * Runs the location step of the school list screen only once fine-location permission is held.
 * When the permission is missing, it asks the system for it with request code 0. The activity must
 * forward the system's permission result to onRequestPermissionsResult, which then picks exactly
 * one of three activity callbacks: show the nearby region, report a denial, or report "never ask
 * again".
 */
package com.valtavan.user.school.activity;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SchoolListActivityPermissionsDispatcher {

    private static final int REQUEST_LOCATION = 0;
    private static final String[] PERMISSION_LOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private SchoolListActivityPermissionsDispatcher() {
    }

    static void locateWithPermissionCheck(SchoolListActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_LOCATION)) {
            target.showNearbyRegion();
        } else {
            // Request code 0 must match the check at the top of onRequestPermissionsResult, or the
            // answer is ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, 0);
        }
    }

    static void onRequestPermissionsResult(SchoolListActivity target, int requestCode, int[] grantResults) {
        if (requestCode != 0) {
            return;
        }
        // For apps targeting below API 23, the real permission state is checked again instead of
        // trusting grantResults, and a missing permission counts as a denial.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_LOCATION)) {
            target.onLocationDenied3();
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
            target.showNearbyRegion();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
            target.onLocationNeverAskAgain();
        } else {
            target.onLocationDenied3();
        }
    }
}
