/*
 * Gates callPhone on the CALL_PHONE permission. callPhoneCheckedWithPermissionCheck calls straight
 * through when the permission is held; otherwise it stores the number in a pending request and
 * asks the system with request code 1. The activity forwards the result to
 * onCallPhonePermissionResult, which runs the pending call or picks the never-ask-again or denied
 * handler, and then drops the request. Only one pending request is kept, and a new one replaces
 * the old.
 */
package com.valtavan.user.garden.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFGardenDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 1;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private static GrantableRequest pendingRequest;

  private QFGardenDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneCheckedWithPermissionCheck(QFGardenDetailActivity target, String phoneNumLeftPart) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phoneNumLeftPart);
    } else {
      pendingRequest = new CallPhonePermissionRequest(target, phoneNumLeftPart);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onCallPhonePermissionResult(QFGardenDetailActivity target, int requestCode,
      int[] grantResults) {
    if (requestCode == REQUEST_CALL_PHONE) {
      // Below API 23 there are no runtime prompts, so a permission that is still missing counts as
      // denied.
      if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
        target.onCallPhoneDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else {
        // Denied with no rationale to show is treated as "never ask again", which leads to the
        // settings dialog.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneNeverAskAgain();
        } else {
          target.onCallPhoneDenied();
        }
      }
      pendingRequest = null;
    }
  }

  private static final class CallPhonePermissionRequest implements GrantableRequest {
    /**
     * Holds the activity weakly so a waiting request does not keep a closed page alive; each
     * callback returns quietly once it is gone.
     */
    private final WeakReference<QFGardenDetailActivity> activityRef;

    private final String phoneNumLeftPart;

    private CallPhonePermissionRequest(QFGardenDetailActivity target, String phoneNumLeftPart) {
      this.activityRef = new WeakReference<>(target);
      this.phoneNumLeftPart = phoneNumLeftPart;
    }

    @Override
    public void grant() {
      QFGardenDetailActivity target = activityRef.get();
      if (target == null) return;
      target.callPhone(phoneNumLeftPart);
    }

    @Override
    public void proceed() {
      QFGardenDetailActivity target = activityRef.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      QFGardenDetailActivity target = activityRef.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
