/*
 * Puts the fragment's phone calls behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck calls straight through when the permission is held; otherwise it
 * stores a pending request and asks the system. onRequestPermissionsResult, forwarded by the
 * fragment, then grants the pending call or shows the denial UI.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AppointListHouseFragmentPermissionsDispatcher {
    private static final int REQUEST_CALLWITHPERMISSIONCHECK = 3;
    private static final String[] PERMISSION_CALLWITHPERMISSIONCHECK = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Holds one waiting call at a time. A second request made before the result arrives replaces
     * the first, and the field is cleared after every result for this request code.
     */
    private static GrantableRequest pendingRequest;

    static void callPhoneWithPermissionCheck(AppointListHouseFragment target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLWITHPERMISSIONCHECK)) {
            target.callPhone(phone);
        } else {
            pendingRequest = new CallToAgentPermissionRequest(target, phone);
            target.requestPermissions(PERMISSION_CALLWITHPERMISSIONCHECK, REQUEST_CALLWITHPERMISSIONCHECK);
        }
    }



    static void onRequestPermissionsResult(AppointListHouseFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLWITHPERMISSIONCHECK:
                // For apps targeting below M, the permission itself is checked again instead of
                // trusting grantResults, and a missing permission ends in the denial toast.
                if (target.getActivity().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLWITHPERMISSIONCHECK)) {
                    target.showCallDeniedToast();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLWITHPERMISSIONCHECK)) {
                    target.showPermissionSettingDialog();
                } else {
                    target.showCallDeniedToast();
                }
                pendingRequest = null;
                break;
            default:
                break;
        }
    }


    private static final class CallToAgentPermissionRequest implements GrantableRequest {
        /**
         * Held weakly, so a pending call does not keep a destroyed fragment alive. Each method
         * does nothing once the fragment has been collected.
         */
        private final WeakReference<AppointListHouseFragment> fragmentRef;

        private final String phone;

        private CallToAgentPermissionRequest(AppointListHouseFragment target, String phone) {
            this.fragmentRef = new WeakReference(target);

            this.phone = phone;
        }

        @Override
        public void grant() {
            AppointListHouseFragment target = this.fragmentRef.get();
            if (target == null) return;
            target.callPhone(phone);
        }

        @Override
        public void proceed() {
            AppointListHouseFragment target = this.fragmentRef.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CALLWITHPERMISSIONCHECK, REQUEST_CALLWITHPERMISSIONCHECK);
        }

        @Override
        public void cancel() {
            AppointListHouseFragment target = this.fragmentRef.get();
            if (target == null) return;
            target.showCallDeniedToast();
        }
    }

}
