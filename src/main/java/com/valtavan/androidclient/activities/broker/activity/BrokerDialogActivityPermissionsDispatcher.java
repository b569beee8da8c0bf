/*
 * Gates BrokerDialogActivity.callPhone behind CALL_PHONE and READ_CALL_LOG.
 * callPhoneWithPermissionCheck either calls at once or stores a pending request with the number
 * and asks the system. onCallPhonePermissionResult, fed from the activity's
 * onRequestPermissionsResult, then grants that request or routes to the denied or never-ask-again
 * handler. The pending request lives in one static slot, so only the latest request is kept.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BrokerDialogActivityPermissionsDispatcher {

    private static final int REQUEST_CALL_PHONE = 11;

    /**
     * Holds only the most recent request; a second request made before the result arrives replaces
     * the first.
     */
    private static GrantableRequest pendingRequest;

    private static final String[] CALL_PHONE_PERMISSIONS = {
            "android.permission.CALL_PHONE",
            "android.permission.READ_CALL_LOG"};


    private BrokerDialogActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(BrokerDialogActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(phone);
        } else {
            pendingRequest = new CallPhonePermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void onCallPhonePermissionResult(BrokerDialogActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Below target SDK M the current permission state is checked instead of
                // grantResults, and a missing permission counts as denied.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
                    // Target SDK below M: treat permissions that are not held as denied
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a denial, the lack of a rationale is taken to mean the user chose
                    // never to ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                        // NeverAskAgain: Permission has been denied and the user has clicked "Never ask again"
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        // AskNeverAgain: Permission has been denied and the user has not clicked "Never ask again"
                        target.onCallPhoneDenied();
                    }
                }
                // Cleared after a grant or denial, so a later result with no new request grants
                // nothing.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private final static class CallPhonePermissionRequest implements GrantableRequest {

        /**
         * Weak reference so a pending request does not keep a destroyed activity alive; each
         * method below does nothing once it is gone.
         */
        private final WeakReference<BrokerDialogActivity> activityRef;
        private final String phone;

        @Override
        public void grant() {
            BrokerDialogActivity target = activityRef.get();
            if (target == null) return;
            target.callPhone(phone);
        }

        @Override
        public void proceed() {
            BrokerDialogActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            BrokerDialogActivity target = activityRef.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }

        private CallPhonePermissionRequest(BrokerDialogActivity target, String phone) {
            this.activityRef = new WeakReference<>(target);
            this.phone = phone;
        }
    }
}
