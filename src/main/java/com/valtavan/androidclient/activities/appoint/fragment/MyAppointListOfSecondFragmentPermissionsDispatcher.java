/*
 * Gates MyAppointListOfSecondFragment.callPhone on the CALL_PHONE runtime permission.
 * callPhoneWithCheck calls straight through when the permission is held. Otherwise it stores a
 * CallToAgentPermissionRequest in the static pendingRequest and requests the permission under
 * REQUEST_CALL_PHONE. The fragment forwards the result to handlePermissionResult, which grants the
 * pending call, shows the denial toast or opens the settings dialog, then clears pendingRequest.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

// Generated code. Do not modify!
@SuppressWarnings({"WeakerAccess", "unused"})
final class MyAppointListOfSecondFragmentPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 18;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  // Holds at most one request; a second callPhoneWithCheck before the result replaces it, so only
  // the latest number is dialed.
  private static GrantableRequest pendingRequest;

  private MyAppointListOfSecondFragmentPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(MyAppointListOfSecondFragment target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phoneNum);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNum);
      target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void handlePermissionResult(MyAppointListOfSecondFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // For apps targeting below M, grantResults are not consulted and the current permission
        // state decides; this branch leaves pendingRequest as it was.
        if (target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
          target.showPermissionDenied();
        } else {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingRequest != null) {
              pendingRequest.grant();
            }
          } else {
            // After a denial, a false rationale result means the user chose never-ask-again, so
            // the settings dialog is shown instead of the toast.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
              target.showPermissionSettingsDialog();
            } else {
              target.showPermissionDenied();
            }
          }
          pendingRequest = null;
        }
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep the fragment alive; grant, proceed and cancel
     * all do nothing once it is collected.
     */
    private final WeakReference<MyAppointListOfSecondFragment> weakTarget;

    private final String phoneNum;

    private CallToAgentPermissionRequest(MyAppointListOfSecondFragment target, String phoneNum) {
      this.weakTarget = new WeakReference<MyAppointListOfSecondFragment>(target);
      this.phoneNum = phoneNum;
    }

    @Override
    public void grant() {
      MyAppointListOfSecondFragment target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }

    @Override
    public void proceed() {
      MyAppointListOfSecondFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      MyAppointListOfSecondFragment target = weakTarget.get();
      if (target == null) return;
      target.showPermissionDenied();
    }
  }
}
