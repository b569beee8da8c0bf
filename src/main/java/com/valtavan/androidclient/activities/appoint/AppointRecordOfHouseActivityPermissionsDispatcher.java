/*
 * Guards the CALL_PHONE permission for the record activity's dialing. showCallPhoneWithCheck dials
 * at once when the permission is held; otherwise it stores a pending request with the number and
 * asks the system. onPermissionsResult then grants that pending request, or sends the user to the
 * denied or never-ask-again handler, and clears it afterwards. The pending request is a single
 * static slot, so a newer request replaces an older one.
 */
package com.valtavan.androidclient.activities.appoint;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AppointRecordOfHouseActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 19;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Set just before asking the system and cleared after the matching result, in every path except
   * the early return for a pre-M target.
   */
  private static GrantableRequest pendingRequest;

  private AppointRecordOfHouseActivityPermissionsDispatcher() {
  }

  static void showCallPhoneWithCheck(AppointRecordOfHouseActivity target, final String phone) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.showCallPhone(phone);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }
  }

  static void onPermissionsResult(AppointRecordOfHouseActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // For apps targeting below M the grant results are not reliable, so the actual permission
        // state is checked again.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.initTitleBar();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else {
          // A false rationale flag after a denial means the user chose "don't ask again".
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
              target.onCallPhoneNeverAskAgain();
          } else {
              target.initTitleBar();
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
     * A weak reference, so a pending request does not keep a destroyed activity alive; each method
     * does nothing once the activity is gone.
     */
    private final WeakReference<AppointRecordOfHouseActivity> activityRef;

    private final String phoneNumber;

    private CallToAgentPermissionRequest(AppointRecordOfHouseActivity activity, String phoneNumber) {
      this.activityRef = new WeakReference<AppointRecordOfHouseActivity>(activity);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void grant() {
      AppointRecordOfHouseActivity activity = activityRef.get();
      if (activity == null) return;
      activity.showCallPhone(phoneNumber);
    }

    @Override
    public void proceed() {
      AppointRecordOfHouseActivity activity = activityRef.get();
      if (activity == null) return;
      // Asks again with the same request code, so the result comes back through
      // onPermissionsResult.
      ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      AppointRecordOfHouseActivity activity = activityRef.get();
      if (activity == null) return;
      activity.initTitleBar();
    }
  }
}
