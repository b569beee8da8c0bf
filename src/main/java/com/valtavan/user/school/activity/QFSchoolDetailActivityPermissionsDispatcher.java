/*
 * Runs the activity's call to an agent behind a CALL_PHONE runtime check. If the permission is
 * already held, callToAgentWithPermissionCheck calls callToAgent at once. Otherwise it stores a
 * pending request that carries the number and asks the system. The activity must forward its
 * permission result to onCallPhonePermissionResult. That method then runs the pending call, or
 * routes to the never-ask-again or denied handler, and clears the pending request. The pending
 * request is one static slot, so a second request made before the answer replaces the first.
 */
package com.valtavan.user.school.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFSchoolDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 1;

  /**
   * Set just before the system prompt and reset to null after any result for request code 1. It
   * carries the phone number across the prompt, because the result callback receives only codes
   * and grant flags.
   */
  private static GrantableRequest pendingRequest;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private QFSchoolDetailActivityPermissionsDispatcher() {
  }

  static void callToAgentWithPermissionCheck(QFSchoolDetailActivity target,
      String tel) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callToAgent(tel);
    } else {
      // Overwrites any earlier unanswered request, so only the latest number is dialled when a
      // grant arrives.
      pendingRequest = new CallToAgentPermissionRequest(target, tel);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onCallPhonePermissionResult(QFSchoolDetailActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // Below target SDK 23 the grant results are not trusted, so the real permission state is
        // checked again and a missing one goes straight to onCallPhoneDenied.
        if (target.getApplicationInfo().targetSdkVersion < 23
            && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPhoneDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else {
          // A refusal with no rationale to show means the system will not prompt again, so the
          // activity gets its never-ask-again handler instead of the plain denied one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            target.onCallPhoneNeverAskAgain();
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
     * A WeakReference does not keep the activity alive from the static pendingRequest field;
     * grant, proceed and cancel return silently once the activity has been collected.
     */
    private final WeakReference<QFSchoolDetailActivity> activityRef;
    private final String phoneNumber;


    private CallToAgentPermissionRequest(QFSchoolDetailActivity target, String phoneNumber) {
      this.activityRef = new WeakReference<>(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void grant() {
      QFSchoolDetailActivity target = activityRef.get();
      if (target == null) return;
      target.callToAgent(phoneNumber);
    }

    @Override
    public void proceed() {
      QFSchoolDetailActivity target = activityRef.get();
      if (target == null) return;
      // Re-asks with the same request code, so the answer comes back through
      // onCallPhonePermissionResult.
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      QFSchoolDetailActivity target = activityRef.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
