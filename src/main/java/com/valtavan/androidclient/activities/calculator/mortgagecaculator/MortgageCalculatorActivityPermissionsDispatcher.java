/*
 * Routes a phone call to an agent through a runtime CALL_PHONE check. callToAgent dials at once
 * when the permission is held; otherwise it parks the number in a static pending request and asks
 * the system. The activity must forward its permission result to onRequestPermissionsResult. There
 * request code 13 is matched, a grant runs the pending call, and the activity is told of a denial
 * or of never-ask-again. Only one call can wait at a time, since a second request replaces the
 * first.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MortgageCalculatorActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 13;

  private static final String[] PERMISSION_CALL_PHONE = {"android.permission.CALL_PHONE"};

  private static GrantableRequest pendingRequest;

  private MortgageCalculatorActivityPermissionsDispatcher() {
  }

  static void callToAgent(MortgageCalculatorActivity target, String phoneNumber) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL_PHONE)) {
      target.callPhone(phoneNumber);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNumber);
      ActivityCompat.requestPermissions(target, PERMISSION_CALL_PHONE, REQUEST_CALL_PHONE);
    }
  }

  static void onRequestPermissionsResult(MortgageCalculatorActivity target, int requestCode,
      int[] grantResults) {
    if (requestCode == REQUEST_CALL_PHONE) {
      // For apps targeting below Android M, the outcome is judged by the permission actually held
      // rather than by grantResults.
      if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
          && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL_PHONE)) {
        target.onCallPermissionDenied();

        return;
      }

      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL_PHONE)) {
          target.onCallPermissionNeverAskAgain();
      } else {
        target.onCallPermissionDenied();
      }
      // Cleared so that a later result for code 13 finds no old number to dial.
      pendingRequest = null;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    private final WeakReference<MortgageCalculatorActivity> weakTarget;

    private final String phoneNumber;

    private CallToAgentPermissionRequest(MortgageCalculatorActivity target, String phoneNumber) {
      // Held weakly so a waiting request does not keep a destroyed activity alive; each callback
      // below does nothing once the activity has been collected.
      this.weakTarget = new WeakReference(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void grant() {
      final MortgageCalculatorActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNumber);
    }

    @Override
    public void proceed() {
      final MortgageCalculatorActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL_PHONE, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      final MortgageCalculatorActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPermissionDenied();
    }
  }
}
