/*
 * Gates the activity's phone call and share actions behind their runtime permissions. Each
 * WithCheck method runs the action at once if the permission is held; otherwise it stores a
 * pending request in a static field and asks the system with its own request code. The activity
 * forwards onRequestPermissionsResult here, where the matching code either grants the pending
 * request (running the action through a weak reference) or sends the user to the denial or
 * settings handlers, then clears the field. Only one request per permission is held, so asking
 * again before a result replaces the earlier one.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unused", "StringBufferReplaceableByString"})
final class AgentDetailActivityPermissionsDispatcher {
  // Request codes 9 and 10 must differ, so the forwarded result can be told apart.
  private static final int REQUEST_CALLPHONE = 9;

  private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

  // Static, so it lives until cleared in onRequestPermissionsResult; the activity inside is held
  // only weakly.
  private static GrantableRequest pendingCallPhoneRequest;

  private static final int REQUEST_SHARE = 10;

  private static final String[] PERMISSION_SHARE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest pendingShareRequest;

  private AgentDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(@NonNull AgentDetailActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone(phoneNum);
    } else {
      pendingCallPhoneRequest = new CallToAgentPermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void shareWithCheck(@NonNull AgentDetailActivity target, Bitmap bitmap) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE)) {
      target.share(bitmap);
    } else {
      pendingShareRequest = new SharePermissionRequest(target, bitmap);
      ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
    }
  }

  static void onRequestPermissionsResult(@NonNull AgentDetailActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
        // For apps targeting below Android 6.0, the current permission state decides; when it is
        // missing, the denial handler runs and the method returns early.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
          target.onCallPhoneDenied();
          return;
        }
        // True only when every entry in grantResults is granted; an empty array counts as denied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingCallPhoneRequest != null) {
            pendingCallPhoneRequest.grant();
          }
        } else {
          // After a denial, no rationale means the user chose not to be asked again, so the
          // settings dialog is shown instead.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.showCallPhoneSettingsDialog();
          } else {
            target.onCallPhoneDenied();
          }
        }
        // Cleared whatever the outcome, so a later result cannot run a stale action.
        pendingCallPhoneRequest = null;
        break;
      case REQUEST_SHARE:
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE)) {
          target.onStorageDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingShareRequest != null) {
            pendingShareRequest.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHARE)) {
            target.showStorageSettingsDialog();
          } else {
            target.onStorageDenied();
          }
        }
        pendingShareRequest = null;
        break;
      default:
        break;
    }
  }

  // Holds the phone number until the permission is granted. A weak reference keeps a closed
  // activity from being kept alive, and each method does nothing once it is gone. Only grant is
  // called from this class.
  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    private final WeakReference<AgentDetailActivity> weakTarget;

    private final String phoneNum;

    private CallToAgentPermissionRequest(@NonNull AgentDetailActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<>(target);
      this.phoneNum = phoneNum;
    }

    @Override
    public void grant() {
      AgentDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }

    @Override
    public void proceed() {
      AgentDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      AgentDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhoneDenied();

    }
  }

  private static final class SharePermissionRequest implements GrantableRequest {
    private final WeakReference<AgentDetailActivity> weakTarget;

    /**
     * The bitmap is held strongly until the pending share is cleared.
     */
    private final Bitmap bitmap;

    private SharePermissionRequest(@NonNull AgentDetailActivity target, Bitmap bitmap) {
      this.weakTarget = new WeakReference<>(target);
      this.bitmap = bitmap;
    }

    @Override
    public void grant() {
      AgentDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.share(bitmap);
    }

    @Override
    public void proceed() {
      AgentDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
    }

    @Override
    public void cancel() {
      AgentDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onStorageDenied();

    }
  }
}
