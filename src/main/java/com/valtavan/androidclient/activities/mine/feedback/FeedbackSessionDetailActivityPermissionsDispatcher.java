/*
 * Runs the runtime permission checks for the feedback activity's camera and gallery actions. Each
 * check method calls the activity's action directly when every permission in its set is held, and
 * otherwise asks the system using its own request code. The activity forwards
 * onRequestPermissionsResult here; the request code picks the permission set and the grant results
 * pick which activity callback runs.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbackSessionDetailActivityPermissionsDispatcher {
    /**
     * The gallery needs storage read only, while the camera set includes it too; the separate
     * codes, 29 and 30, keep the two results apart.
     */
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_CODE_STORAGE = 29;

    private static final String[] CAMERA_STORAGE_PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_CODE_CAMERA_STORAGE = 30;

    private FeedbackSessionDetailActivityPermissionsDispatcher() {
    }

    static void showGalleryWithPermissionCheck(FeedbackSessionDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.openGalleryWithPermission();
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    static void showCameraWithPermissionCheck(FeedbackSessionDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
            target.openCameraWithPermission();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_STORAGE_PERMISSIONS, REQUEST_CODE_CAMERA_STORAGE);
        }
    }

    static void onRequestPermissionsResult(FeedbackSessionDetailActivity target, int requestCode, int[] grantResults) {
        // Request codes other than 29 and 30 are ignored.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // For apps targeting below M, the actual permission state decides instead of
                // grantResults; a missing permission goes straight to the denied callback.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
                    target.onStorageDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openGalleryWithPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_CODE_CAMERA_STORAGE:
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CAMERA_STORAGE_PERMISSIONS)) {
                    target.onCameraPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCameraWithPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE_PERMISSIONS)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraPermissionDenied();
                }
                break;
        }
    }
}
