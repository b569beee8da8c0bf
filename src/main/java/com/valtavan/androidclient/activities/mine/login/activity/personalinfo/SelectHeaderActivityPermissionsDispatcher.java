/*
 * Sends camera requests from SelectHeaderActivity through a runtime check of CAMERA and
 * READ_EXTERNAL_STORAGE. When both are held, openCamera runs at once; otherwise a request with
 * code 32 is made. The answer, forwarded from onRequestPermissionsResult, then opens the camera or
 * shows a denial tip or a settings dialog.
 */
package com.valtavan.androidclient.activities.mine.login.activity.personalinfo;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SelectHeaderActivityPermissionsDispatcher {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final int PERMISSION_REQUEST_CODE = 32;

    private SelectHeaderActivityPermissionsDispatcher() {
    }

    static void openCameraWithPermissionCheck(SelectHeaderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    static void onPermissionResult(SelectHeaderActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // For apps targeting below M, the grant results are not used; the current
                // permission state decides, and missing permissions go straight to the denial tip.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    target.showPermissionDeniedTip();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else {
                    // After a refusal, no rationale to show means further prompts are blocked, so
                    // the settings dialog is offered instead of the tip.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                        target.showNeverAskAgainDialog();
                    } else {
                        target.showPermissionDeniedTip();
                    }

                }
                break;

            // Other request codes are ignored here.
            default:
                break;
        }
    }
}
