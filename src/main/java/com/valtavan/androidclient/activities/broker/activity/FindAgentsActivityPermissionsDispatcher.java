/*
 * Gates FindAgentsActivity's phone call behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck calls straight through when the permission is held; otherwise it
 * stores a pending request holding the number and asks the system. The activity forwards its
 * permission result here, which runs the pending call, or routes to the denied or never-ask-again
 * handler.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FindAgentsActivityPermissionsDispatcher {
  private static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};

  /**
   * The activity must pass this code back for the dispatcher to act; other request codes are
   * ignored.
   */
  private static final int REQUEST_CODE_CALL_PHONE = 12;

  /**
   * A single shared slot, so a new request before the answer replaces the older one.
   */
  private static GrantableRequest pendingRequest;

  private FindAgentsActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(FindAgentsActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phone);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
    }
  }

  static void onRequestPermissionsResult(FindAgentsActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_CALL_PHONE:
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
            && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          // Recheck on API < 23
          target.onCallPermissionDenied();
          return;
        } else {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingRequest != null) {
              pendingRequest.grant();
            }
          } else {
            // After a denial, no rationale to show means the user chose never to be asked again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
              target.onCallPermissionNeverAskAgain();
            } else {
              target.onCallPermissionDenied();
            }
          }
        }
        pendingRequest = null;
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request does not keep the activity alive; each method does nothing once
     * it has been collected.
     */
    private final WeakReference<FindAgentsActivity> weakTarget;

    private final String phone;

    private CallToAgentPermissionRequest(FindAgentsActivity target, String phone) {
      this.weakTarget = new WeakReference<>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      FindAgentsActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phone);
    }

    @Override
    public void proceed() {
      FindAgentsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
    }

    @Override
    public void cancel() {
      FindAgentsActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPermissionDenied();
    }
  }
}
