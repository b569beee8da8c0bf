/*
 * Handles the record-audio runtime permission for the search screen's voice search. A request
 * starts voice search at once when the permission is already held, or else asks the system for it.
 * The result callback then starts voice search, reports a denial, or shows the settings dialog.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Context;
import android.os.Build;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SearchActivityPermissionsDispatcher {
    private static final String[] RECORD_AUDIO_PERMISSIONS =
        new String[] {"android.permission.RECORD_AUDIO"};

    static void requestRecordAudioPermission(SearchActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, RECORD_AUDIO_PERMISSIONS)) {
            target.startVoiceSearch();
        } else {
            // Request code 14 must match the case in onRecordAudioPermissionResult, which ignores
            // any other code.
            ActivityCompat.requestPermissions(target, RECORD_AUDIO_PERMISSIONS, 14);
        }
    }

    static void onRecordAudioPermissionResult(SearchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 14:
            // When the app targets below Android 6.0, the actual permission state is checked
            // first, and a missing permission counts as a denial before grantResults are looked
            // at.
            if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions((Context) target, RECORD_AUDIO_PERMISSIONS)) {
                // 录音权限被拒绝
                target.onRecordPermissionDenied();
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startVoiceSearch();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, RECORD_AUDIO_PERMISSIONS)) {
                    // 用户选中不再提示
                    target.showPermissionSettingsDialog();
                } else {
                    // 录音权限被拒绝
                    target.onRecordPermissionDenied();
                }
            }
            break;
            default:
            break;
        }
    }
}
