/*
 * Gets CALL_PHONE before BrokerDialogActivity places a call and reports the outcome back to it.
 * callPhoneWithCheck calls straight through when the permission is held. Otherwise it stores the
 * number in a static pending request and asks the system. onPermissionsResult then grants that
 * request, reports never-ask-again, or reports denial, and clears the request. Only one request is
 * pending at a time, and a newer one replaces an older one.
 */
package com.valtavan.user.broker.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BrokerDialogActivityPermissionsDispatcher {
  private static final String[] CALL_PHONE_PERMISSIONS = new String[]{
      "android.permission.CALL_PHONE"};

  private static final int REQUEST_CALL_PHONE = 0;

  /**
   * Shared across instances. The request holds the activity weakly, so a destroyed activity is not
   * kept alive and grant then does nothing.
   */
  private static GrantableRequest pendingRequest;

  private BrokerDialogActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(BrokerDialogActivity target, String phoneNumber) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phoneNumber);
    } else {
      pendingRequest = new BrokerDialogActivityPermissionsDispatcher.CallPhonePermissionRequest(target, phoneNumber);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onPermissionsResult(BrokerDialogActivity target, int requestCode,
                                  int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // For apps targeting below API 23, the held permission is checked directly instead of
        // relying on grantResults.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneDenied();
          return;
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
        // Cleared in every outcome so a later result cannot replay an old number.
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  /**
   * proceed and cancel let a rationale prompt retry or abandon the request; this dispatcher itself
   * only calls grant.
   */
  private static final class CallPhonePermissionRequest implements GrantableRequest {
    private final WeakReference<BrokerDialogActivity> activityRef;

    private final String phone;

    private CallPhonePermissionRequest(BrokerDialogActivity target, String phone) {
      this.activityRef = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      BrokerDialogActivity target = activityRef.get();
      if (target == null) {
        return;
      }
      target.callPhone(phone);
    }

    @Override
    public void proceed() {
      BrokerDialogActivity target = activityRef.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      BrokerDialogActivity target = activityRef.get();
      if (target == null) {
        return;
      }
      target.onCallPhoneDenied();
    }
  }
}
