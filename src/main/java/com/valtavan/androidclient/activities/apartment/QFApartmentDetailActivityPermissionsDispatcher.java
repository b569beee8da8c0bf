/*
 * Routes each call attempt through a CALL_PHONE check. If the permission is held, the number is
 * dialed at once. Otherwise the number is stored as a static pending request and the system is
 * asked for the permission. The activity forwards the answer to onRequestPermissionsResult, which
 * dials, shows the never-ask-again dialog or shows the denial toast, and then clears the pending
 * request.
 */
package com.valtavan.androidclient.activities.apartment;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFApartmentDetailActivityPermissionsDispatcher {
    /**
     * Only results carrying this code are handled; any other code falls through to the default
     * branch and is ignored.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 42;

    private static final String[] PERMISSIONS = {"android.permission.CALL_PHONE"};


    private QFApartmentDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithCheck(QFApartmentDetailActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.callPhone(phone);
        } else {
            // A new request replaces any earlier pending one, so only the latest number is dialed
            // after a grant.
            pendingRequest = new CallToAgentPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE_CALL_PHONE);
        }
    }

    static void onRequestPermissionsResult(QFApartmentDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_CALL_PHONE:
                // For apps targeting below 23, the permission actually held decides the outcome,
                // not grantResults.
                if ((target.getApplicationInfo().targetSdkVersion < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSIONS))) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
                // Cleared after every result for this code, so a later grant cannot dial an old
                // number.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static GrantableRequest pendingRequest;

    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        /**
         * Weak, so a stored request does not keep a destroyed activity alive; each method returns
         * silently once it has been collected.
         */
        private final WeakReference<QFApartmentDetailActivity> weakTarget;

        private final String phone;

        private CallToAgentPermissionRequest(QFApartmentDetailActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void grant() {
            QFApartmentDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPhone(phone);
        }

        /**
         * Asks the system again with the same request code, so the answer comes back through the
         * same result path.
         */
        @Override
        public void proceed() {
            QFApartmentDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFApartmentDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCallPhoneDenied();
        }
    }
}
