/*
 * Runs the CALL_PHONE runtime permission flow for FindBrokersActivity. requestCallPhone calls the
 * activity's callPhone at once when the permission is held; otherwise it stores the call as the
 * pending request and asks the system. onRequestPermissionsResult, forwarded from the activity,
 * then grants the pending call or sends the refusal to the denied or settings handler, and drops
 * the pending request.
 */
package com.valtavan.user.broker.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FindBrokersActivityPermissionsDispatcher {
  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALL_PHONE = 3;

  /**
   * A single static slot: a second request made before the answer replaces the first, so only the
   * latest number gets called.
   */
  private static GrantableRequest pendingRequest;

  private FindBrokersActivityPermissionsDispatcher() {
  }

  static void requestCallPhone(FindBrokersActivity target, String phoneNumber) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phoneNumber);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNumber);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onRequestPermissionsResult(FindBrokersActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
      // Below API 23 permissions are granted at install, so the result array is not consulted and
      // only the current permission state counts.
      if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
        target.onCallPhoneDenied();
        return;
      }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else {
          // No rationale after a refusal means the user chose not to be asked again, so only the
          // settings dialog is left.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            target.showPermissionSettingsDialog();
          } else {
            target.onCallPhoneDenied();
          }
        }
        pendingRequest = null;
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the static pending request from holding a destroyed activity; each
     * method then does nothing.
     */
    private final WeakReference<FindBrokersActivity> weakTarget;

    private final String phoneNumber;

    private CallToAgentPermissionRequest(FindBrokersActivity target, String phoneNumber) {
      this.weakTarget = new WeakReference<FindBrokersActivity>(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void grant() {
      FindBrokersActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNumber);
    }

    @Override
    public void proceed() {
      FindBrokersActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      FindBrokersActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
