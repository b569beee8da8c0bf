/*
 * Runs the CALL_PHONE runtime permission flow for OfficeWebViewActivity.
 * callPhoneWithPermissionCheck dials at once when the permission is held. Otherwise it keeps the
 * number in a static pending request and asks the system. handlePermissionResult, fed from
 * onRequestPermissionsResult, then grants that request or routes to the denial or settings
 * callbacks.
 */
package com.valtavan.user.office.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfficeWebViewActivityPermissionsDispatcher {
  /**
   * A result must carry this request code for handlePermissionResult to act on it; other codes are
   * ignored.
   */
  private static final int REQUEST_CALL_PHONE = 0;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Shared static slot: a second request made before the result replaces the first, so only the
   * latest number is dialed.
   */
  private static GrantableRequest pendingRequest;

  private OfficeWebViewActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(OfficeWebViewActivity target, String phoneNumber) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.doCallPhone(phoneNumber);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNumber);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void handlePermissionResult(OfficeWebViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // For apps targeting 23 or above, the grant results decide. Below that, the flow goes on
        // only if the permission is already held; otherwise it counts as a denial.
        if (target.getApplicationInfo().targetSdkVersion >= 23 || PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingRequest != null) {
              pendingRequest.grant();
            }
          } else {
            // After a denial, no rationale means the system will not prompt again, so the settings
            // dialog replaces the plain denial toast.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
              target.showPermissionSettingsDialog();
            } else {
              target.onCallPhoneDenied();
            }
          }
          pendingRequest = null;
        } else {
          target.onCallPhoneDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * A weak reference, so the pending request does not keep a finished activity alive; each
     * method does nothing once the reference is cleared.
     */
    private final WeakReference<OfficeWebViewActivity> activityRef;

    private final String phoneNumber;

    private CallToAgentPermissionRequest(OfficeWebViewActivity target, String phoneNumber) {
      this.activityRef = new WeakReference<>(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void grant() {
      OfficeWebViewActivity target = activityRef.get();
      if (target == null) return;
      target.doCallPhone(phoneNumber);
    }

    @Override
    public void proceed() {
      OfficeWebViewActivity target = activityRef.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      OfficeWebViewActivity target = activityRef.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
