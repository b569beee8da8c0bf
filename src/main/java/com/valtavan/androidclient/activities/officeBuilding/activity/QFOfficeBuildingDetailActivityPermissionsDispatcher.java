/*
 * Puts phone calls from the office detail page behind the runtime CALL_PHONE permission. callPhone
 * dials at once when the permission is held. Otherwise it stores one pending request in a static
 * field and asks the system. handlePermissionResult, fed by the activity's
 * onRequestPermissionsResult, then either runs that request or reports the denial. Only one call
 * can wait at a time, and a new request replaces the old one.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFOfficeBuildingDetailActivityPermissionsDispatcher {
    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    /**
     * handlePermissionResult acts only on this request code and ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CALL_PHONE = 0;

    private static GrantableRequest pendingRequest;

    private QFOfficeBuildingDetailActivityPermissionsDispatcher() {
    }

    static void callPhone(QFOfficeBuildingDetailActivity target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(phoneNumber);
        } else {
            pendingRequest = new CallToAgentPermissionRequest(target, phoneNumber);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void handlePermissionResult(QFOfficeBuildingDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Apps targeting API levels below 23 get permissions at install time, so the real
                // permission state is checked instead of relying on grantResults.
                if (target.getApplicationInfo().targetSdkVersion < 23
                        && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                    target.onCallPhoneNeverAskAgain();
                } else {
                    target.onCallPhoneDenied();
                }
                // Cleared after the grant or denial is handled, so a later grant never dials an
                // old number.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        /**
         * A weak reference lets the activity be garbage-collected while the static pending request
         * still exists, and each method does nothing once the activity is gone.
         */
        private final WeakReference<QFOfficeBuildingDetailActivity> activityRef;

        private final String phoneNumber;

        private CallToAgentPermissionRequest(QFOfficeBuildingDetailActivity target, String phoneNumber) {
            this.activityRef = new WeakReference<>(target);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void grant() {
            QFOfficeBuildingDetailActivity target = activityRef.get();
            if (target == null) return;
            target.callPhone(phoneNumber);
        }

        @Override
        public void proceed() {
            QFOfficeBuildingDetailActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFOfficeBuildingDetailActivity target = activityRef.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }
    }
}
