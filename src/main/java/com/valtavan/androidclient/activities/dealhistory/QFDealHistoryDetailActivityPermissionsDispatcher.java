/*
 * Gates the call to an agent behind the CALL_PHONE runtime permission. callToAgentWithCheck calls
 * at once when the permission is already held; otherwise it stores a pending request holding the
 * phone number and asks the system. onCallToAgentPermissionResult must be fed the activity's
 * permission result: it replays the stored call on grant, or routes a refusal to onCallPhoneDenied
 * or onCallPhoneNeverAskAgain. The pending request is one static slot shared by all calls, so only
 * the latest request survives until a result arrives.
 */
package com.valtavan.androidclient.activities.dealhistory;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFDealHistoryDetailActivityPermissionsDispatcher {

    /**
     * The result handler only acts on this code; any other request code falls through to the
     * default branch untouched.
     */
    private static final int REQUEST_CALL_PHONE = 25;

    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Static, so a second request made before the first result arrives replaces the first, and
     * only the newer phone number is dialled.
     */
    private static GrantableRequest pendingRequest;

    private QFDealHistoryDetailActivityPermissionsDispatcher() {
    }

    static void callToAgentWithCheck(QFDealHistoryDetailActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
            target.callToAgent(phone);
        } else {
            // Stored before asking so the result handler can replay the call with the same number
            // once access is granted.
            pendingRequest = new CallToAgentPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void onCallToAgentPermissionResult(QFDealHistoryDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // Before API 23 permissions are granted at install time, so no result can be checked
                if (target.getApplicationInfo().targetSdkVersion < 23
                        && !PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
                    target.onCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // Android reports true here when the user refused but may be asked again, and
                    // false after a refusal with "don't ask again", which decides between the two
                    // callbacks.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
                        target.onCallPhoneDenied();
                    } else {
                        target.onCallPhoneNeverAskAgain();
                    }
                }
                // Cleared after every handled result, granted or not, so a later result cannot
                // replay a stale call.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a waiting request does not keep a finished activity alive; once it is
         * collected, each method below returns without doing anything.
         */
        private final WeakReference<QFDealHistoryDetailActivity> activityRef;
        private final String phone;

        @Override
        public void grant() {
            final QFDealHistoryDetailActivity activity = activityRef.get();
            if (activity == null) return;
            activity.callToAgent(phone);
        }

        @Override
        public void proceed() {
            final QFDealHistoryDetailActivity activity = activityRef.get();
            if (activity == null) return;
            // Asks again with the same request code, so the answer comes back through
            // onCallToAgentPermissionResult.
            ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            final QFDealHistoryDetailActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onCallPhoneDenied();
        }

        private CallToAgentPermissionRequest(QFDealHistoryDetailActivity target, String phone) {
            this.activityRef = new WeakReference<>(target);
            this.phone = phone;
        }
    }
}
