/*
 * Puts calling an agent behind the CALL_PHONE runtime permission. When the permission is held,
 * callAgentWithCheck calls callAgent at once. Otherwise it stores a CallToAgentPermissionRequest
 * in the static pendingRequest and asks the system using REQUEST_CALL_PHONE. The activity must
 * pass its permission result to handleCallPermissionResult, which grants the stored request or
 * reports never-ask-again or denial, then clears pendingRequest. The request keeps the activity
 * only through a WeakReference, so it does not hold a destroyed activity.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QFNewHouseDetailActivityPermissionsDispatcher {
    /**
     * Only this code is handled; any other code falls to default and leaves pendingRequest as it
     * is.
     */
    private static final int REQUEST_CALL_PHONE = 9;

    /**
     * Static and single, so a second request made before the result arrives replaces the first
     * phone number.
     */
    private static GrantableRequest pendingRequest;

    private static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};

    private QFNewHouseDetailActivityPermissionsDispatcher() {
    }

    /**
     * 打电话
     */
    static void callAgentWithCheck(QFNewHouseDetailActivity newHouseDetailActivity, String agentTel) {

        if (PermissionUtils.hasSelfPermissions((Context) newHouseDetailActivity, CALL_PHONE_PERMISSIONS)) {
            newHouseDetailActivity.callAgent(agentTel);
        } else {
            // 权限未授予，直接请求
            pendingRequest = new CallToAgentPermissionRequest(newHouseDetailActivity, agentTel);
            ActivityCompat.requestPermissions(newHouseDetailActivity,
                    CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void handleCallPermissionResult(QFNewHouseDetailActivity newHouseDetailActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // For a target SDK below 23, the current permission state is checked instead of
                // grantResults. When the permission is missing, the activity gets
                // onCallPhoneDenied, and the early return leaves pendingRequest set.
                if (newHouseDetailActivity.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) newHouseDetailActivity, CALL_PHONE_PERMISSIONS)) {
                    // 打电话权限被关闭
                    newHouseDetailActivity.onCallPhoneDenied();
                    return;
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingRequest != null) {
                            pendingRequest.grant();
                        }
                    } else {
                        // With no rationale to show after a denial, this branch reports
                        // never-ask-again; otherwise it reports a plain denial.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(newHouseDetailActivity, CALL_PHONE_PERMISSIONS)) {
                            // 权限被拒绝且勾选了"不再询问"
                            newHouseDetailActivity.onCallPhoneNeverAskAgain();

                        } else {
                            // 权限被拒绝
                            newHouseDetailActivity.onCallPhoneDenied();
                        }
                    }
                }


                // Cleared on every handled path except the early return above, so a later result
                // with this code and no new request grants nothing.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }
    
    /**
     * grant dials the stored phone, proceed asks again with the same code, and cancel reports
     * denial. Each of them returns silently once the activity has been collected.
     */
    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        private final WeakReference<QFNewHouseDetailActivity> activityRef;

        private final String phone;

        private CallToAgentPermissionRequest(QFNewHouseDetailActivity activity, String phone) {
            this.activityRef = new WeakReference<>(activity);
            this.phone = phone;
        }

        @Override
        public void grant() {
            QFNewHouseDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 权限通过
            activity.callAgent(phone);
        }

        @Override
        public void proceed() {
            QFNewHouseDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 权限未被授权
            ActivityCompat.requestPermissions(activity,
                    CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
            QFNewHouseDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 权限被拒绝
            activity.onCallPhoneDenied();
        }
    }
}
