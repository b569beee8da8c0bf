/*
 * Guards EntrustDetailActivity's phone call behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck calls straight through when the permission is already held.
 * Otherwise it parks the number in a static pending request and asks the system. The activity must
 * forward its permission result to onRequestPermissionsResult, which then either grants the
 * pending call or reports denial or never-ask-again back to the activity.
 */
package com.valtavan.androidclient.activities.entrust;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EntrustDetailActivityPermissionsDispatcher {

    /**
     * Request code that ties the system's result callback to this permission; results with any
     * other code are ignored.
     */
    private static final int REQUEST_CALL_PHONE = 10;

    private static final String[] PERMISSIONS_CALL_PHONE = {"android.permission.CALL_PHONE"};

    /**
     * Shared by all activity instances and holds at most one waiting call; a newer request
     * replaces an older one.
     */
    private static GrantableRequest pendingRequest;

    private EntrustDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(EntrustDetailActivity target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
            target.callPhone(phoneNumber);
        } else {
            pendingRequest = new CallPhonePermissionRequest(target, phoneNumber);
            ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE, REQUEST_CALL_PHONE);
        }
    }

    static void onRequestPermissionsResult(EntrustDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Apps targeting below Android M get no runtime dialog, so the permission is
                // checked directly and a missing grant counts as a denial.
                if ((target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE))) {
                    target.onCallPhoneDenied();
                    return;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // A refusal with no rationale to show means the user chose not to be asked
                    // again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_CALL_PHONE)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.onCallPhoneDenied();
                    }
                }
                // Cleared once a result is handled, so a later result cannot replay an old call.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements GrantableRequest {

        /**
         * Weak reference so a waiting request does not keep a finished activity alive; each
         * callback does nothing once the reference is cleared.
         */
        private final WeakReference<EntrustDetailActivity> weakTarget;

        private final String phoneNumber;

        private CallPhonePermissionRequest(EntrustDetailActivity target, String phoneNumber) {
            this.weakTarget = new WeakReference<>(target);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void grant() {
            EntrustDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(phoneNumber);
        }

        @Override
        public void proceed() {
            EntrustDetailActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            EntrustDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }
    }
}
