/*
 * Runs four IMChatActivity actions behind runtime permissions: each ...WithPermissionCheck method
 * runs its action at once when the permission is held, otherwise it requests the permission with
 * its own code. The activity has to pass the result to onRequestPermissionsResult, which then runs
 * the action or calls the matching denied or never-ask-again callback. Call start and
 * text-to-speech take arguments, so their deferred calls are kept in static fields as
 * GrantableRequest objects that hold the activity weakly. Camera and storage need no stored state
 * and simply call their action again.
 */
package com.valtavan.androidclient.activities.qchat;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class IMChatActivityPermissionsDispatcher {
  /**
   * Codes 23 to 26 are distinct so that the result switch can tell the four requests apart.
   */
  private static final int REQUEST_START_CALL = 23;

  private static final String[] START_CALL_PERMISSIONS = new String[] {"android.permission.RECORD_AUDIO"};

  /**
   * Holds one pending call per kind: a second request before the result replaces the first, and
   * the field is reset after the result is handled.
   */
  private static GrantableRequest pendingStartCall;

  private static final int REQUEST_TEXT_TO_SPEECH = 24;

  /**
   * This is the same permission the call uses, so both audio actions share the record-audio denied
   * and never-ask-again callbacks.
   */
  private static final String[] TEXT_TO_SPEECH_PERMISSIONS = new String[] {"android.permission.RECORD_AUDIO"};

  private static GrantableRequest pendingTextToSpeech;

  private static final int REQUEST_STORAGE = 25;

  private static final String[] STORAGE_PERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CAMERA = 26;

  private static final String[] CAMERA_PERMISSIONS = new String[] {"android.permission.CAMERA"};

  private IMChatActivityPermissionsDispatcher() {
  }

  /**
   * 开始通话权限监测
   */
  static void startCallWithPermissionCheck(IMChatActivity target, Bundle bundle) {
    if (PermissionUtils.hasSelfPermissions((Context)target, START_CALL_PERMISSIONS)) {
      target.startCall(bundle);
    } else {
      // The bundle is saved now because the result callback receives only the request code and the
      // grant results.
      pendingStartCall = new StartCallPermissionRequest(target, bundle);
      ActivityCompat.requestPermissions(target, START_CALL_PERMISSIONS,REQUEST_START_CALL);
    }
  }

  /**
   * 照相权限
   */
  static void openCameraWithPermissionCheck(IMChatActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context)target, CAMERA_PERMISSIONS)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS,REQUEST_CAMERA);
    }
  }

  /**
   * 文字转语音权限申请
   */
  static void changeTextToSpeechWithPermissionCheck(IMChatActivity target, ValtaVanChatFooter footer) {
    if (PermissionUtils.hasSelfPermissions((Context)target, TEXT_TO_SPEECH_PERMISSIONS)) {
      target.changeTextToSpeech(footer);
    } else {
      pendingTextToSpeech = new ChangeTextToSpeechPermissionRequest(target, footer);
      ActivityCompat.requestPermissions(target, TEXT_TO_SPEECH_PERMISSIONS,REQUEST_TEXT_TO_SPEECH);
    }
  }

  /**
   * 存储权限
   */
  static void accessStorageWithPermissionCheck(IMChatActivity target) {
    if (PermissionUtils.hasSelfPermissions((Context)target, STORAGE_PERMISSIONS)) {
      target.accessStorage();
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS,REQUEST_STORAGE);
    }
  }

  static void onRequestPermissionsResult(IMChatActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_START_CALL:
        // Apps targeting below API 23 get permissions at install time, so a missing permission
        // there counts as denied without reading grantResults.
        if (target.getApplicationInfo().targetSdkVersion<23 && !PermissionUtils.hasSelfPermissions((Context)target,START_CALL_PERMISSIONS)){
          target.onRecordAudioDenied();
          return;
        }
        // verifyPermissions needs every entry granted. On refusal, a false rationale result is
        // taken to mean the user chose not to be asked again, which leads to
        // onRecordAudioNeverAskAgain instead of onRecordAudioDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingStartCall != null) {
            pendingStartCall.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, START_CALL_PERMISSIONS)) {
            target.onRecordAudioNeverAskAgain();
          } else {
            target.onRecordAudioDenied();
          }
        }
        pendingStartCall = null;
        break;
      case REQUEST_CAMERA:
        if (target.getApplicationInfo().targetSdkVersion<23 && !PermissionUtils.hasSelfPermissions((Context)target,CAMERA_PERMISSIONS)){
          target.onCameraDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // There is no pending object for the camera, so the action is called again directly.
          target.openCamera();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.onCameraNeverAskAgain();
          }
          else
            target.onCameraDenied();

        }
        break;
      case REQUEST_STORAGE:
        if (target.getApplicationInfo().targetSdkVersion<23 && !PermissionUtils.hasSelfPermissions((Context)target,STORAGE_PERMISSIONS)){
          target.onStorageDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.accessStorage();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageNeverAskAgain();
          }
          else
            target.onStorageDenied();

        }
        break;
      case REQUEST_TEXT_TO_SPEECH:
        if (target.getApplicationInfo().targetSdkVersion<23 && !PermissionUtils.hasSelfPermissions((Context)target,TEXT_TO_SPEECH_PERMISSIONS)){
          target.onRecordAudioDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingTextToSpeech != null) {
            pendingTextToSpeech.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, TEXT_TO_SPEECH_PERMISSIONS)) {
            target.onRecordAudioNeverAskAgain();
          } else {
            target.onRecordAudioDenied();
          }
        }
        pendingTextToSpeech = null;
        break;
      default:
        break;
    }
  }

  private static final class StartCallPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so that a stored request does not keep the activity alive; grant, proceed and
     * cancel each do nothing once it is gone.
     */
    private final WeakReference<IMChatActivity> weakTarget;

    private final Bundle extra;

    private StartCallPermissionRequest(IMChatActivity target, Bundle extra) {
      this.weakTarget = new WeakReference<IMChatActivity>(target);
      this.extra = extra;
    }

    @Override
    public void grant() {
      IMChatActivity target = weakTarget.get();
      if (target == null) return;
      target.startCall(extra);
    }

    @Override
    public void proceed() {
      IMChatActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same code, so the answer comes back through the start-call case.
      ActivityCompat.requestPermissions(target, START_CALL_PERMISSIONS, REQUEST_START_CALL);
    }

    @Override
    public void cancel() {
      IMChatActivity target = weakTarget.get();
      if (target == null) return;
      target.onRecordAudioDenied();
    }
  }

  private static final class ChangeTextToSpeechPermissionRequest implements GrantableRequest {
    private final WeakReference<IMChatActivity> weakTarget;

    private final ValtaVanChatFooter footer;

    private ChangeTextToSpeechPermissionRequest(IMChatActivity target, ValtaVanChatFooter footer) {
      this.weakTarget = new WeakReference<IMChatActivity>(target);
      this.footer = footer;
    }

    @Override
    public void grant() {
      IMChatActivity target = weakTarget.get();
      if (target == null) return;
      target.changeTextToSpeech(footer);
    }

    @Override
    public void proceed() {
      IMChatActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, TEXT_TO_SPEECH_PERMISSIONS, REQUEST_TEXT_TO_SPEECH);
    }

    @Override
    public void cancel() {
      IMChatActivity target = weakTarget.get();
      if (target == null) return;
      target.onRecordAudioDenied();
    }
  }
}
