/*
 * Handles the two runtime permissions this screen uses: write storage before sharing and call
 * phone before dialling. If the permission is already held, the action runs at once. If not, the
 * permission is requested and handlePermissionResult finishes the flow when EvaluateResultActivity
 * forwards the result. Request codes 5 and 6 tell the two flows apart. Only the call flow has an
 * argument to keep, the number, so it alone stores a pending request across the system dialog.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EvaluateResultActivityPermissionsDispatcher {
    private static final int SHARE_REQUEST_CODE = 5;

    private static final String[] WRITE_STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int CALL_PHONE_REQUEST_CODE = 6;

    private static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};

    /**
     * Static and shared by every instance, so it holds at most one pending call, and a newer call
     * request replaces an older one.
     */
    private static GrantableRequest pendingRequest;

    private EvaluateResultActivityPermissionsDispatcher() {
    }

    static void shareWithPermissionCheck(EvaluateResultActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, WRITE_STORAGE_PERMISSIONS)) {
            target.shareEvaluateResult();
        } else {
            ActivityCompat.requestPermissions(target, WRITE_STORAGE_PERMISSIONS, SHARE_REQUEST_CODE);
        }
    }

    static void callPhoneWithPermissionCheck(EvaluateResultActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(phone);
        } else {
            pendingRequest = new CallPhonePermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, CALL_PHONE_REQUEST_CODE);
        }
    }

    static void handlePermissionResult(EvaluateResultActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case SHARE_REQUEST_CODE:
                // When the target SDK is M or higher, only the grant results decide. Below M, the
                // permission must also actually be held. If the check fails, the share is dropped
                // and nothing is shown.
                if (target.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(target, WRITE_STORAGE_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.shareEvaluateResult();
                    }
                }
                break;
            case CALL_PHONE_REQUEST_CODE:
                // Below M, a permission that is still missing is treated as denied without reading
                // the grant results.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
                    target.showCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                    target.showCallPhoneNeverAskAgain();
                } else {
                    target.showCallPhoneDenied();
                }
                // Cleared once the grant results are handled, so a later result cannot dial a
                // number from an earlier request.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements GrantableRequest {
        /**
         * A weak reference, so a pending request does not keep a closed activity alive. Each
         * callback does nothing once the activity has been collected.
         */
        private final WeakReference<EvaluateResultActivity> weakTarget;

        private final String phone;

        private CallPhonePermissionRequest(EvaluateResultActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void grant() {
            EvaluateResultActivity target = weakTarget.get();
            if (target == null) return;
            target.callPhone(phone);
        }

        @Override
        public void proceed() {
            EvaluateResultActivity target = weakTarget.get();
            if (target == null) return;
            // Repeats the same call-phone request under code 6, so its result comes back through
            // handlePermissionResult.
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, CALL_PHONE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            EvaluateResultActivity target = weakTarget.get();
            if (target == null) return;
            target.showCallPhoneDenied();
        }
    }
}
