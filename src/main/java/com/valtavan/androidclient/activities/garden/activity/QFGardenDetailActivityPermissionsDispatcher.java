/*
 * Runs the phone call on the garden detail screen only once the CALL_PHONE permission is held, and
 * asks the system for it otherwise. If the permission is already held, callPhoneWithCheck calls
 * target.callPhone at once. If not, it stores the number in a static pending request and asks with
 * request code 19. The activity must pass the system result to onCallPhonePermissionResult, which
 * dials, reports denial or reports never-ask-again. The pending request holds the activity weakly,
 * so an activity that has been collected is skipped instead of kept alive.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFGardenDetailActivityPermissionsDispatcher {
    private static final int REQUEST_CALL_PHONE = 19;

    private static final String[] CALL_PHONE_PERMISSIONS =
            new String[]{"android.permission.CALL_PHONE"};

    /**
     * Shared by every call: a second callPhoneWithCheck before the result arrives replaces the
     * first request, so only the last requested number can be dialed.
     */
    private static GrantableRequest pendingRequest;

    private QFGardenDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithCheck(QFGardenDetailActivity target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions((Context) target, CALL_PHONE_PERMISSIONS)) {
            target.callPhone(phoneNumber);
        } else {
            pendingRequest = new CallPhonePermissionRequest(target, phoneNumber);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void onCallPhonePermissionResult(QFGardenDetailActivity target, int requestCode,
                                            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Apps targeting below API 23 get no runtime dialog, so grantResults is not relied
                // on; the held permission is checked directly and a miss counts as a plain denial.
                if (target.getApplicationInfo().targetSdkVersion
                        < 23
                        && !PermissionUtils.hasSelfPermissions((Context) target,
                        CALL_PHONE_PERMISSIONS)) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) pendingRequest.grant();
                } else {
                    // A denial with no rationale to show is reported as never-ask-again rather
                    // than as an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.onCallPhoneDenied();
                    }
                }
                // Cleared after every handled result, so a later grant cannot dial a number from
                // an earlier request.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    /**
     * Carries the number to dial once permission arrives; grant dials, proceed asks again with the
     * same code 19, and cancel reports denial, each doing nothing if the activity has been
     * collected.
     */
    private static final class CallPhonePermissionRequest implements GrantableRequest {
        private final WeakReference<QFGardenDetailActivity> activityRef;
        private final String phoneNumber;

        private CallPhonePermissionRequest(QFGardenDetailActivity activity, String phoneNumber) {
            this.activityRef = new WeakReference<>(activity);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void grant() {
            QFGardenDetailActivity activity = activityRef.get();
            if (activity == null) return;
            activity.callPhone(phoneNumber);
        }

        @Override
        public void proceed() {
            QFGardenDetailActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFGardenDetailActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCallPhoneDenied();
        }
    }
}
