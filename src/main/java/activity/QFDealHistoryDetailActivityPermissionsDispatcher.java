/*
 * Checks and requests CALL_PHONE for QFDealHistoryDetailActivity. callPhoneWithCheck calls
 * callToAgent at once when the permission is held; otherwise it keeps the number in a static
 * pending request and asks the system. handlePermissionResult, fed from the activity's
 * onRequestPermissionsResult, grants the pending request when permitted. A denial goes to the
 * settings dialog when no rationale can be shown any more, and to the toast handler otherwise. The
 * pending request is cleared after either outcome.
 */
package activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFDealHistoryDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE = 0;

  private static final String[] PERMISSIONS_CALL_PHONE = {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one waiting call; a second request made before the result arrives replaces the
   * first number.
   */
  private static GrantableRequest pendingRequest;

  private QFDealHistoryDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(QFDealHistoryDetailActivity target, String phoneNumber) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
      target.callToAgent(phoneNumber);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNumber);
      ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE, REQUEST_CALL_PHONE);
    }
  }

  static void handlePermissionResult(QFDealHistoryDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL_PHONE:
        // Apps targeting below API 23 receive permissions at install time, so the grant array is
        // not consulted here; the live permission check decides instead.
        if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
          target.onCallPhoneDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null) {
            pendingRequest.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_CALL_PHONE)) {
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
     * The weak reference keeps a pending request from holding a destroyed activity; grant, proceed
     * and cancel do nothing once it has been cleared.
     */
    private final WeakReference<QFDealHistoryDetailActivity> activityRef;

    private final String phoneNumber;

    private CallToAgentPermissionRequest(QFDealHistoryDetailActivity target, String phoneNumber) {
      this.activityRef = new WeakReference<QFDealHistoryDetailActivity>(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void grant() {
      QFDealHistoryDetailActivity target = activityRef.get();
      if (target == null) return;
      target.callToAgent(phoneNumber);
    }

    @Override
    public void proceed() {
      QFDealHistoryDetailActivity target = activityRef.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE, REQUEST_CALL_PHONE);
    }

    @Override
    public void cancel() {
      QFDealHistoryDetailActivity target = activityRef.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }
}
