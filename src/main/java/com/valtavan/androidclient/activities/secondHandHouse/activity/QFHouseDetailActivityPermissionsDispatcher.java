/*
 * Guards the agent phone call behind the CALL_PHONE runtime permission. When the permission is
 * held, callAgentWithPermissionCheck calls the agent at once. Otherwise it stores the call in a
 * static pending request and asks for the permission with request code 16. The activity must
 * forward its permission result to onCallPermissionResult, which places the stored call, reports
 * never-ask-again, or reports denial, then clears the pending request. Only one pending call is
 * kept, so a second request before the result replaces the first number.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFHouseDetailActivityPermissionsDispatcher {
    private static final int REQUEST_CALL_PHONE = 16;

    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * Static slot shared by the request and result methods; it holds the number to dial until the
     * permission result arrives.
     */
    private static GrantableRequest pendingCallRequest;

    private QFHouseDetailActivityPermissionsDispatcher() {
    }

    static void callAgentWithPermissionCheck(QFHouseDetailActivity target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callAgent(phoneNumber);
        } else {
            pendingCallRequest = new CallToAgentPermissionRequest(target, phoneNumber);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS,
                    REQUEST_CALL_PHONE);
        }
    }

    static void onCallPermissionResult(QFHouseDetailActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CALL_PHONE) {
            return;
        }
        // An app targeting below API 23 gets no runtime dialog, so a missing permission here is
        // reported as denied straight away.
        if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
                && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.onCallPhoneDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            GrantableRequest request = pendingCallRequest;
            if (request != null) {
                request.grant();
            }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
            target.onCallPhoneNeverAskAgain();
        } else {
            target.onCallPhoneDenied();
        }
        // Cleared after each handled result, so a later grant does not dial an earlier number.
        pendingCallRequest = null;
    }

    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so a waiting request does not keep the activity alive. Each callback
         * returns silently once the activity has been collected.
         */
        private final WeakReference<QFHouseDetailActivity> activityRef;
        private final String phoneNumber;

        private CallToAgentPermissionRequest(QFHouseDetailActivity activity, String phoneNumber) {
            this.activityRef = new WeakReference<>(activity);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void grant() {
            QFHouseDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.callAgent(phoneNumber);
        }

        @Override
        public void proceed() {
            QFHouseDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS,
                    REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFHouseDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onCallPhoneDenied();
        }
    }
}
