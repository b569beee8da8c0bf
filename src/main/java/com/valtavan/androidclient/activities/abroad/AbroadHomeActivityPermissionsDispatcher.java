/*
 * Gates phone calls from AbroadHomeActivity behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck dials at once when the permission is held; otherwise it stores the
 * number in a static pending request and asks the system with request code 17.
 * onCallPhonePermissionResult, fed from the activity's onRequestPermissionsResult, ignores other
 * codes. For code 17 it either grants the pending request, which dials, or routes to the
 * activity's denied or never-ask-again handler.
 */
package com.valtavan.androidclient.activities.abroad;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AbroadHomeActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 17;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

  /**
   * Only one request is held at a time, so a second call made before the first result replaces the
   * earlier number.
   */
  private static GrantableRequest pendingRequest;

  private AbroadHomeActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(AbroadHomeActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions((Context) target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone2(phone);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onCallPhonePermissionResult(AbroadHomeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // Pre-23 targets are judged by checking the permission directly, without reading
        // grantResults; if it is missing, the result counts as a plain denial.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhonePermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhonePermissionNeverAskAgain();
        } else {
          target.onCallPhonePermissionDenied();
        }
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a waiting request does not keep a destroyed activity alive; if the activity
     * is gone, each action returns without doing anything.
     */
    private final WeakReference<AbroadHomeActivity> weakTarget;

    private final String phone;

    private CallToAgentPermissionRequest(AbroadHomeActivity target, String phone) {
      this.weakTarget = new WeakReference<AbroadHomeActivity>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      AbroadHomeActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.callPhone2(phone);
    }

    @Override
    public void proceed() {
      AbroadHomeActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      AbroadHomeActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.onCallPhonePermissionDenied();
    }
  }
}
