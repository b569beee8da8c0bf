/*
 * Storage-permission check for BaseDetailActivity's shareHouse. shareHouseWithPermissionCheck runs
 * shareHouse at once if the permission is held, otherwise it requests it. The activity must pass
 * its result callback to onRequestPermissionsResult, which runs shareHouse on a grant, or picks
 * the denied or settings handler.
 */
package com.valtavan.baselibrary;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * The permission dispatcher PermissionsDispatcher generates for BaseDetailActivity's
 * shareHouse (WRITE_EXTERNAL_STORAGE): runs it when the permission is held, else asks for it and
 * runs it, onWriteStorageDenied, or showStoragePermissionSettings on the answer.
 */
final class BaseDetailActivityPermissionsDispatcher {
    /**
     * Request code tying the answer to this request; other codes are ignored in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_SHARE_HOUSE = 0;

    private static final String[] PERMISSION_SHARE_HOUSE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private BaseDetailActivityPermissionsDispatcher() {
    }

    static void shareHouseWithPermissionCheck(BaseDetailActivity target) {
        // Already held: shareHouse runs at once with no dialog.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE_HOUSE)) {
            target.shareHouse();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHARE_HOUSE, REQUEST_SHARE_HOUSE);
        }
    }

    static void onRequestPermissionsResult(BaseDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHARE_HOUSE:
                // Granted only when every result in grantResults is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.shareHouse();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHARE_HOUSE)) {
                    target.showStoragePermissionSettings();
                } else {
                    // Plain denial, so a later shareHouseWithPermissionCheck can ask again.
                    target.onWriteStorageDenied();
                }
                break;
            default:
                break;
        }
    }
}
