/*
 * Implements the CALL_PHONE request flow for the fragment's callPhone. callPhoneWithCheck dials at
 * once if the permission is held. Otherwise it stores the phone number in a static pending request
 * and asks the system. processPermissionResult, called from the fragment's
 * onRequestPermissionsResult, then either dials through that pending request, shows a denial
 * toast, or shows the settings dialog after "don't ask again".
 */
package com.valtavan.user.collect;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfficeCollectWebviewFragmentPermissionsDispatcher {
  /**
   * Request code passed to requestPermissions; processPermissionResult acts only on this value.
   */
  private static final int REQUEST_CALL_PHONE = 0;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one waiting call. A second callPhoneWithCheck before the result arrives replaces
   * the first number.
   */
  private static GrantableRequest pendingRequest;

  private OfficeCollectWebviewFragmentPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(OfficeCollectWebviewFragment target, String phone) {
    // Permission already held: dial immediately, with no pending request.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
      target.callPhoneNow(phone);
    } else {
      // The request is stored before requestPermissions is called, so the result handler can find
      // it.
      pendingRequest = new CallToAgentPermissionRequest(target, phone);
      target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void processPermissionResult(OfficeCollectWebviewFragment target, int requestCode,
      int[] grantResults) {
    // Any other request code is ignored.
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // Below target SDK 23 a missing permission counts as denied
        if (target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneDenied();
          return;
        }
        // verifyPermissions requires every entry in grantResults to be granted. On success the
        // stored number is dialed, if a request is still pending.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else {
          // After a denial, shouldShowRequestPermissionRationale returning false means the system
          // prompt will not appear again, so the user is sent to settings. Returning true means a
          // plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
            target.showPermissionSettingsDialog();
          } else {
            target.onCallPhoneDenied();
          }
        }
        // Cleared on both the grant and the deny paths. The below-M branch returns before reaching
        // this line.
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  /**
   * Holds the fragment through a WeakReference, so the pending request does not keep a destroyed
   * fragment alive. Each method does nothing once the fragment has been collected.
   */
  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    private final WeakReference<OfficeCollectWebviewFragment> weakTarget;

    private final String phone;

    private CallToAgentPermissionRequest(OfficeCollectWebviewFragment target, String phone) {
      this.weakTarget = new WeakReference<OfficeCollectWebviewFragment>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      OfficeCollectWebviewFragment target = weakTarget.get();
      if (target == null) return;
      target.callPhoneNow(phone);
    }

    @Override
    public void proceed() {
      OfficeCollectWebviewFragment target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same permissions and request code, so the result returns to the
      // REQUEST_CALL_PHONE case.
      target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      OfficeCollectWebviewFragment target = weakTarget.get();
      if (target == null) return;
      // Treats cancellation as an ordinary denial.
      target.onCallPhoneDenied();
    }
  }
}
