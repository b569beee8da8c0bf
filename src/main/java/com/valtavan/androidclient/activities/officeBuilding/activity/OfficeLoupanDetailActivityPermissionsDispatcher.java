/*
 * Routes the CALL_PHONE check for OfficeLoupanDetailActivity: a call either dials at once or is
 * parked as a pending request until the activity forwards the permission result, which then dials,
 * opens the settings dialog or reports the denial.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfficeLoupanDetailActivityPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; any other code falls through to default
   * and is ignored.
   */
  private static final int REQUEST_CALLTOAGENT = 1;

  private static final String[] PERMISSION_CALLTOAGENT = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Single pending slot: a new request replaces any earlier one, and the slot is cleared after
   * each CALL_PHONE result.
   */
  private static GrantableRequest PENDING_CALLTOAGENT;

  private OfficeLoupanDetailActivityPermissionsDispatcher() {
  }

  static void callToAgentWithPermissionCheck(OfficeLoupanDetailActivity target,
      String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLTOAGENT)) {
      target.callPhone(phone);
    } else {
      PENDING_CALLTOAGENT = new CallToAgentPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLTOAGENT, REQUEST_CALLTOAGENT);
    }
  }

  static void onRequestPermissionsResult(OfficeLoupanDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLTOAGENT:
        // For apps targeting below API 23 the actual permission state decides, not grantResults.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLTOAGENT)) {
          target.onCallPhoneDenied();
          return;
        }
        // If granted, the parked number is dialled. If refused and no rationale should be shown,
        // the user chose never ask again and gets the settings dialog. Any other refusal shows the
        // denial toast.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLTOAGENT != null) {
            PENDING_CALLTOAGENT.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLTOAGENT)) {
          target.showCallPhoneSettingsDialog();
        } else {
          target.onCallPhoneDenied();
        }
        PENDING_CALLTOAGENT = null;
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the parked request from holding a closed activity; each method
     * returns without action once it has been collected.
     */
    private final WeakReference<OfficeLoupanDetailActivity> weakTarget;

    private final String phone;

    private CallToAgentPermissionRequest(OfficeLoupanDetailActivity target, String phone) {
      this.weakTarget = new WeakReference<OfficeLoupanDetailActivity>(target);
      this.phone = phone;
    }

    @Override
    public void grant() {
      OfficeLoupanDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phone);
    }

    @Override
    public void proceed() {
      OfficeLoupanDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLTOAGENT, REQUEST_CALLTOAGENT);
    }

    @Override
    public void cancel() {
      OfficeLoupanDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
