/*
 * Runs QFAbroadDetailActivity.callPhone only when CALL_PHONE is held. callPhoneWithPermissionCheck
 * dials at once if the permission is granted. Otherwise it stores the number in a static pending
 * request and asks the system with request code 0. onCallPhonePermissionResult, fed by the
 * activity's onRequestPermissionsResult, then either grants the pending call or calls the denied
 * or never-ask-again handler, and clears the request.
 */
package com.valtavan.user.abroad;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFAbroadDetailActivityPermissionsDispatcher {
    private static final int REQUEST_CALL_PHONE = 0;

    /**
     * A single static slot shared by every activity instance; a second request made before the
     * result arrives replaces the first number.
     */
    private static GrantableRequest pendingRequest;

    private static final String[] PERMISSIONS_CALL_PHONE = new String[]{"android.permission.CALL_PHONE"};

    private QFAbroadDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(QFAbroadDetailActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
            target.callPhone(phone);
        } else {
            pendingRequest = new CallToAgentPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE, REQUEST_CALL_PHONE);
        }
    }

    static void onCallPhonePermissionResult(QFAbroadDetailActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CALL_PHONE) {
            // For apps targeting an API level below 23, the result counts as denied whenever the
            // permission is not actually held.
            if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
                target.onCallPhoneDenied();
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else {
                // No rationale after a denial means the user chose not to be asked again, so the
                // activity sends them to the app settings instead of showing a toast.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_CALL_PHONE)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
            }
            // Cleared after any result with this request code, so a later result cannot dial an
            // old number.
            pendingRequest = null;
        }
    }

    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        private final WeakReference<QFAbroadDetailActivity> activityRef;
        private final String phoneNumber;

        private CallToAgentPermissionRequest(QFAbroadDetailActivity activity, String phoneNumber) {
            // A weak reference keeps the static pending request from holding on to a finished
            // activity; each callback does nothing once the activity is collected.
            this.activityRef = new WeakReference<>(activity);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void grant() {
            QFAbroadDetailActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.callPhone(phoneNumber);
        }

        @Override
        public void proceed() {
            QFAbroadDetailActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFAbroadDetailActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onCallPhoneDenied();
        }
    }
}
