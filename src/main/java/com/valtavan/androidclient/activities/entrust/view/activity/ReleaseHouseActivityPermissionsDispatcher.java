/*
 * Places a phone call only once the CALL_PHONE runtime permission is held. callAgentChecked calls
 * at once if the permission is granted; otherwise it stores a pending request and asks the system.
 * onRequestPermissionsResult then runs the stored call or reports denial or never-ask-again to the
 * activity. The pending request is a single static slot shared by all callers. It holds the
 * activity weakly, so a stale request does nothing once the activity is gone.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ReleaseHouseActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE_CODE = 12;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private static GrantableRequest pendingRequest;

  private ReleaseHouseActivityPermissionsDispatcher() {
  }

  static void callAgentChecked(ReleaseHouseActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phone);
    } else {
      // The phone number is saved so the call can go ahead after permission is granted.
      pendingRequest = new ReleaseHouseActivityPermissionsDispatcher.CallToAgentPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE_CODE);
    }
  }

  static void onRequestPermissionsResult(ReleaseHouseActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE_CODE:
        // For apps targeting below Android M, whether the permission is held right now decides the
        // outcome, not grantResults.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneDenied();
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneNeverAskAgain();
        } else {
          target.onCallPhoneDenied();
        }
        // The slot is emptied after each grant or denial, so a later result cannot replay an old
        // call.
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    private final WeakReference<ReleaseHouseActivity> weakTarget;

    private final String phone;

    private CallToAgentPermissionRequest(ReleaseHouseActivity target, String phone) {
      this.weakTarget = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      ReleaseHouseActivity target = weakTarget.get();
      // If the activity has already been collected, the grant is dropped without a call.
      if (target == null) return;
      target.callPhone(phone);
    }

    @Override
    public void proceed() {
      ReleaseHouseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE_CODE);
    }

    @Override
    public void cancel() {
      ReleaseHouseActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
