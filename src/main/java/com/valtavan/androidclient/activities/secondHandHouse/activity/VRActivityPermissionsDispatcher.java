/*
 * Runs VRActivity's call only once RECORD_AUDIO is granted. showRecordAudioWithPermissionCheck
 * starts the call at once or requests the permission. The activity must then pass its permission
 * result to onRequestPermissionsResult, which calls startVRCall, onRecordAudioDenied or
 * onRecordAudioNeverAskAgain.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VRActivityPermissionsDispatcher {
  private static final String[] PERMISSIONS_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

  /**
   * Must match the case in onRequestPermissionsResult; results carrying any other request code
   * fall to default and are ignored.
   */
  private static final int REQUEST_RECORD_AUDIO = 13;

  private VRActivityPermissionsDispatcher() {
  }

  static void showRecordAudioWithPermissionCheck(VRActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_RECORD_AUDIO)) {
      target.startVRCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS_RECORD_AUDIO, REQUEST_RECORD_AUDIO);
    }
  }

  static void onRequestPermissionsResult(VRActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RECORD_AUDIO:
        // Below target SDK M, the permission currently held decides the outcome instead of
        // grantResults; not holding it counts as a denial.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS_RECORD_AUDIO)) {
          target.onRecordAudioDenied();
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startVRCall();
        } else {
          // A refusal for which the system would show no rationale is reported as never-ask-again;
          // otherwise it is a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_RECORD_AUDIO)) {
            target.onRecordAudioNeverAskAgain();
          } else {
            target.onRecordAudioDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
