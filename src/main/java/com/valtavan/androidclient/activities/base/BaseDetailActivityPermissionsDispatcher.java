/*
 * Sends the share action through a runtime check of the storage permission. The activity calls
 * showShareDialogWithPermissionCheck instead of showShareDialog. It must also forward its own
 * onRequestPermissionsResult here, so that the user's answer reaches one of three callbacks. The
 * request code links the request to its answer.
 */
package com.valtavan.androidclient.activities.base;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * The permission dispatcher PermissionsDispatcher generates for BaseDetailActivity's
 * showShareDialog (WRITE_EXTERNAL_STORAGE): runs it when the permission is held, else asks for it
 * and runs it, onStoragePermissionNeverAskAgain or onStoragePermissionDenied on the answer.
 */
final class BaseDetailActivityPermissionsDispatcher {
    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult; the
     * activity's other requests must use different codes.
     */
    private static final int REQUEST_SHOWSHAREDIALOG = 0;

    private static final String[] PERMISSION_SHOWSHAREDIALOG = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseDetailActivityPermissionsDispatcher() {
    }

    static void showShareDialogWithPermissionCheck(BaseDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSHAREDIALOG)) {
            target.showShareDialog();
        } else {
            // The dialog does not open here; it opens later from onRequestPermissionsResult, and
            // only if the user grants the permission.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSHAREDIALOG, REQUEST_SHOWSHAREDIALOG);
        }
    }

    static void onRequestPermissionsResult(BaseDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWSHAREDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showShareDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSHAREDIALOG)) {
                    target.onStoragePermissionNeverAskAgain();
                } else {
                    target.onStoragePermissionDenied();
                }
                break;
            // Answers to other request codes are ignored, so the activity can pass every
            // permission result through this method.
            default:
                break;
        }
    }
}
