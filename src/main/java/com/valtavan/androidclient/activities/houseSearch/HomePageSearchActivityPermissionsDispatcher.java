/*
 * Asks for the record-audio permission for the home search screen and routes the outcome to the
 * voice-search toggle, a denial callback or a settings dialog. checkRecordAudioPermission starts
 * the flow, and the activity must forward its permission result here with the same request code.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.os.Build;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HomePageSearchActivityPermissionsDispatcher {

  private static final String[] PERMISSION_RECORDAUDIO = new String[] {"android.permission.RECORD_AUDIO"};

  private static final int REQUEST_RECORDAUDIO = 13;

  static void checkRecordAudioPermission(HomePageSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RECORDAUDIO)) {
      target.toggleVoiceSearch();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_RECORDAUDIO, REQUEST_RECORDAUDIO);
    }
  }

  static void onRecordAudioPermissionResult(HomePageSearchActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RECORDAUDIO:
        // For an app targeting a release before runtime permissions, the grant array is not used;
        // the live permission state decides, and a missing permission counts as a denial.
        if ((target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_RECORDAUDIO))) {
          target.onRecordAudioDenied();
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toggleVoiceSearch();
        } else  {
          // After a denial, having no rationale to show usually means the system will not prompt
          // again, so the user is sent to the settings dialog instead.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDAUDIO)) {
          target.showOpenSettingsDialog();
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
