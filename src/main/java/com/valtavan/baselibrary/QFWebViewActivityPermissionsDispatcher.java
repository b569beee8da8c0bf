/*
 * Runs the CALL_PHONE permission flow for QFWebViewActivity. callPhoneWithCheck dials at once when
 * the permission is held; otherwise it keeps the number in a static pending request and asks the
 * system. handlePermissionResult, fed from the activity's onRequestPermissionsResult, then dials,
 * shows the denied toast or the settings prompt, and clears the pending request. Only one request
 * can be pending, and a new one replaces the old.
 */
package com.valtavan.baselibrary;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFWebViewActivityPermissionsDispatcher {
    /**
     * Request code passed to requestPermissions and matched again in handlePermissionResult.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 0;

    /**
     * Shared by all instances; the request holds the activity only weakly, so it does not keep a
     * closed activity alive.
     */
    private static GrantableRequest pendingRequest;

    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    private QFWebViewActivityPermissionsDispatcher() { }
    static void callPhoneWithCheck(QFWebViewActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(phone);
        } else {
            pendingRequest = new CallToAgentPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
        }
    }

    static void handlePermissionResult(QFWebViewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALL_PHONE:
                // Below target SDK 23 the result array is not checked; whether the permission is
                // currently held decides.
                if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // No rationale to show after a denial means the user chose never ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.onCallPhoneDenied();
                    }
                }
                // Cleared in every outcome for this code, so a later result cannot dial a stale
                // number.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the number to dial once the permission is granted and holds the activity weakly, so a
     * finished activity is simply skipped.
     */
    private static final class CallToAgentPermissionRequest implements GrantableRequest {

        private final WeakReference<QFWebViewActivity> activityRef;
        private final String phone;

        private CallToAgentPermissionRequest(QFWebViewActivity target, String phone) {
            this.activityRef = new WeakReference<QFWebViewActivity>(target);
            this.phone = phone;
        }

        @Override
        public void grant() {
            QFWebViewActivity target = activityRef.get();
            if (target == null) return;
            target.callPhone(phone);
        }

        @Override
        public void proceed() {
            QFWebViewActivity target = activityRef.get();
            if (target == null) return;
            // Asks again with the same request code, so the answer returns through
            // handlePermissionResult.
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFWebViewActivity target = activityRef.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }
    }
}
