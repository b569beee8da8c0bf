/*
 * Puts the list screen's location lookup behind the fine location permission, using request code
 * 18. If the permission is held, requestLocationWithCheck calls target.requestLocation at once;
 * otherwise it asks the system. The activity must forward the result to
 * onLocationPermissionResult, which retries requestLocation on a grant or picks the denied or
 * never-ask-again callback. Nothing is stored between the two calls, since the request carries no
 * argument.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QFGardenRecyclerViewListActivityPermissionsDispatcher {
    private static final int REQUEST_ACCESS_FINE_LOCATION = 18;

    private static final String[] LOCATION_PERMISSIONS =
            new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private QFGardenRecyclerViewListActivityPermissionsDispatcher() {
    }

    static void requestLocationWithCheck(QFGardenRecyclerViewListActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, LOCATION_PERMISSIONS)) {
            target.requestLocation();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    static void onLocationPermissionResult(QFGardenRecyclerViewListActivity target,
                                           int requestCode, int[] grantResults) {
        // Results with any other request code fall to default and are ignored, so the activity can
        // pass every permission result here.
        switch (requestCode) {
            case REQUEST_ACCESS_FINE_LOCATION:
                // Below target API 23 there is no runtime dialog, so the held permission is
                // checked directly and a miss counts as denial.
                if (target.getApplicationInfo().targetSdkVersion
                        < 23
                        && !PermissionUtils.hasSelfPermissions((Context) target,
                        LOCATION_PERMISSIONS)) {
                    target.onLocationDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestLocation();
                } else {
                    // A denial with no rationale to show takes the never-ask-again path instead of
                    // the ordinary denial callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
