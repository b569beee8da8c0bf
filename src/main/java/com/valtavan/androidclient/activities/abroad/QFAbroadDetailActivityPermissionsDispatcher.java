/*
 * Places phone calls for QFAbroadDetailActivity only once CALL_PHONE is held. callPhoneWithCheck
 * calls at once if the permission is already granted. Otherwise it stores the number in
 * pendingRequest and asks the system. onCallPhonePermissionResult, fed by the activity's
 * onRequestPermissionsResult, then places the stored call, shows the denial toast or shows the
 * settings dialog, and clears the pending request.
 */
package com.valtavan.androidclient.activities.abroad;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFAbroadDetailActivityPermissionsDispatcher {
  private static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};

  /**
   * Code that ties the system's reply to this request; replies with any other code are ignored.
   */
  private static final int REQUEST_CALL_PHONE = 16;

  /**
   * Holds at most one waiting call. A newer request replaces it, and a matching reply clears it.
   */
  private static GrantableRequest pendingRequest;

  private QFAbroadDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(QFAbroadDetailActivity target, String callPhone) {
    if(PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(callPhone);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, callPhone);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onCallPhonePermissionResult(QFAbroadDetailActivity target, int requestCode,
                                          int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // For apps targeting below API 23 the current permission check decides, not grantResults,
        // and a denial returns early.
        if(target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneDenied();
          return;
        }
        if(PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) pendingRequest.grant();
        } else {
          // After a denial, when no rationale is to be shown the user has chosen not to be asked
          // again, so only the settings screen can grant the permission.
          if(!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            target.showPermissionSettingsDialog();
          } else {
            target.onCallPhoneDenied();
          }
        }
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * The weak reference lets a closed activity be freed while the request waits; each callback
     * then does nothing.
     */
    private final WeakReference<QFAbroadDetailActivity> weakTarget;

    private final String callPhone;

    private CallToAgentPermissionRequest(QFAbroadDetailActivity target, String callPhone) {
      this.weakTarget = new WeakReference<>(target);
      this.callPhone = callPhone;
    }

    @Override
    public void grant() {
      QFAbroadDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(callPhone);
    }

    @Override
    public void proceed() {
      QFAbroadDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      QFAbroadDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
