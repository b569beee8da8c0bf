/*
 * Gates a phone call from SameGardenDealHistoryListActivity behind the CALL_PHONE runtime
 * permission. callToAgent dials at once when the permission is already held. Otherwise it stores a
 * pending request in a static field and asks the system. onRequestPermissionsResult must then
 * receive the activity's permission results: it grants the pending call or reports denial or
 * never-ask-again. The pending request holds the activity only weakly.
 */
package activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SameGardenDealHistoryListActivityPermissionsDispatcher {
  /**
   * Only results carrying this code are handled in onRequestPermissionsResult; any other code
   * falls to the default branch and is ignored.
   */
  private static final int REQUEST_CODE_CALL_PHONE = 1;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Shared by all calls: a second callToAgent before the first result arrives overwrites it, so
   * only the latest number is dialed.
   */
  private static GrantableRequest pendingRequest;

  private SameGardenDealHistoryListActivityPermissionsDispatcher() {
  }

  static void callToAgent(SameGardenDealHistoryListActivity target, String phoneNum) {
    if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phoneNum);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNum);
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
    }
  }

  static void onRequestPermissionsResult(SameGardenDealHistoryListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_CALL_PHONE:
        // Below API 23 permissions are granted at install time, so the result alone can't be trusted
        if (target.getApplicationInfo().targetSdkVersion < 23
            && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingRequest != null)
            pendingRequest.grant();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
          target.onCallPermissionNeverAskAgain();
        } else {
          target.onCallPermissionDenied();
        }
        // Cleared after a grant or a denial so a later result cannot dial an old number again.
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  private static final class CallToAgentPermissionRequest implements GrantableRequest {
    private final WeakReference<SameGardenDealHistoryListActivity> weakTarget;

    private final String phoneNum;

    private CallToAgentPermissionRequest(SameGardenDealHistoryListActivity target, String phoneNum) {
      this.weakTarget = new WeakReference<SameGardenDealHistoryListActivity>(target);
      this.phoneNum = phoneNum;
    }

    @Override
    public void grant() {
      // A cleared reference means the activity is gone, so the call is silently dropped.
      SameGardenDealHistoryListActivity target = weakTarget.get();
      if (target == null) return;
      target.callPhone(phoneNum);
    }

    @Override
    public void proceed() {
      SameGardenDealHistoryListActivity target = weakTarget.get();
      if (target == null) return;
      // Re-issues the request with the same code, so the answer returns through
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
    }

    @Override
    public void cancel() {
      SameGardenDealHistoryListActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPermissionDenied();
    }
  }
}
