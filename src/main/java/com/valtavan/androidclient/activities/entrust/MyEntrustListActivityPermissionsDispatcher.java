/*
 * Runs the activity's callPhone only while CALL_PHONE is held. If the permission is present it
 * calls straight through; otherwise it stores the number in a pending request and asks the system.
 * handlePermissionResult later grants that request, or routes to onCallPhoneDenied or
 * onCallPhoneNeverAskAgain. It then clears the request on every path except the early return for
 * pre-M targets.
 */
package com.valtavan.androidclient.activities.entrust;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MyEntrustListActivityPermissionsDispatcher {

    private static final int REQUEST_CALL_PHONE = 11;

    private static final String[] PERMISSIONS_CALL_PHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * The pending request is static, so it is shared by every instance of the activity, and a
     * newer request replaces an older one whose result has not arrived yet.
     */
    private static GrantableRequest pendingRequest;

    private MyEntrustListActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(MyEntrustListActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
            target.callPhone(phone);
        } else {
            pendingRequest = new CallPhonePermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE,
                    REQUEST_CALL_PHONE);
        }
    }

    static void handlePermissionResult(MyEntrustListActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Apps targeting below Android M receive permissions at install time, so a missing
                // permission there is reported as denied without reading grantResults.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS_CALL_PHONE)) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a refusal, a false rationale flag means the user chose
                    // never-ask-again, so they are sent to the settings dialog instead of a toast.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_CALL_PHONE)) {
                        target.onCallPhoneNeverAskAgain();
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

    private static final class CallPhonePermissionRequest implements GrantableRequest {

        /**
         * The weak reference keeps a pending request from holding on to a finished activity; each
         * method returns without effect once the reference is cleared.
         */
        private final WeakReference<MyEntrustListActivity> activityRef;
        private final String phone;

        private CallPhonePermissionRequest(MyEntrustListActivity target, String phone) {
            this.activityRef = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void grant() {
            MyEntrustListActivity target = activityRef.get();
            if(target == null)
                return;
            target.callPhone(phone);
        }

        @Override
        public void proceed() {
            MyEntrustListActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS_CALL_PHONE,
                    REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            MyEntrustListActivity target = activityRef.get();
            if (target == null) return;
            target.onCallPhoneDenied();
        }
    }
}
