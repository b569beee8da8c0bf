/*
 * Routes location permission requests for CombineListActivity. requestLocationPermission starts
 * location at once when the permission is held, and otherwise asks the system with a fixed request
 * code. handleRequestPermissionResult maps the answer to the activity's callbacks.
 */
package com.valtavan.androidclient.activities.combine;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CombineListActivityPermissionsDispatcher {

    private static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};


    /**
     * handleRequestPermissionResult ignores results that carry any other code.
     */
    private static final int requestCode = 7;

    private CombineListActivityPermissionsDispatcher() {
    }

    static void requestLocationPermission(CombineListActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, locationPermissions, requestCode);
        }
    }

    static void handleRequestPermissionResult(CombineListActivity target, int code, int[] grantResults) {
        switch (code) {
            case requestCode:
                // Apps targeting below Android M get no runtime prompt, so the held permission is
                // checked directly; if it is missing, the denial path runs.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
                    target.onLocationDenied();
                    return;
                }
                //授权成功
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else {
                        //不再提示时,打开设置页面
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                            target.onLocationNeverAskAgain();
                            //拒绝时选择区域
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
