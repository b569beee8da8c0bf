/*
 * Checks for the fine-location permission and calls initLocation on the activity at once if it is
 * already held; otherwise it asks the system and waits. The activity must pass its permission
 * result to handleRequestPermissionsResult. That method matches the request code used in
 * requestLocation and calls initLocation only when the grant results report success.
 */
package com.valtavan.androidclient.activities.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Requests fine location and calls initLocation on the target once the permission is held.
 */
@SuppressWarnings("ConstantConditions")
final class MapBaseActivityPermissionsDispatcher {
    private static final int LOCATION_REQUEST_CODE = 22;

    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private MapBaseActivityPermissionsDispatcher() {
    }

    static void requestLocation(@NonNull MapBaseActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, LOCATION_PERMISSIONS)) {
            target.initLocation();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, LOCATION_REQUEST_CODE);
        }
    }

    static void handleRequestPermissionsResult(@NonNull MapBaseActivity target, int requestCode, int[] grantResults) {
        // Any other request code falls through with no effect, so other permission requests of the
        // activity are left alone.
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                // On apps targeting below API 23 with the permission still missing, the result is
                // ignored.
                if (!(((Activity) target).getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, LOCATION_PERMISSIONS))) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.initLocation();
                    }
                }
                break;
        }
    }
}
