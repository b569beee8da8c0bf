/*
 * Gates FeedbacksActivity.callPhone behind the CALL_PHONE runtime permission.
 * checkCallPhonePermission calls it directly when the permission is held, or requests it under
 * code 31. handlePermissionResult, fed from the activity's onRequestPermissionsResult, routes the
 * answer to callPhone, onCallPhoneDenied or showCallPhoneSettingsDialog.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbacksActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 31;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private FeedbacksActivityPermissionsDispatcher() {
  }

  static void checkCallPhonePermission(FeedbacksActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void handlePermissionResult(FeedbacksActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        // Apps targeting below Android M have no runtime grant, so the current permission state
        // decides; if it is missing, the denial handler runs.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
          target.onCallPhoneDenied();
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.showCallPhoneSettingsDialog();
        } else {
          target.onCallPhoneDenied();
        }
        break;
      default:
        break;
    }
  }
}
