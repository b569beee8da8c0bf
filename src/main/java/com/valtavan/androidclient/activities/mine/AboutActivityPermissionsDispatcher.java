/*
 * Runs AboutActivity.callPhone only once CALL_PHONE is granted. callPhoneWithPermissionCheck and
 * onRequestPermissionsResult share the static pendingPhone, so the activity must forward its
 * permission result here for a deferred call to happen.
 */
package com.valtavan.androidclient.activities.mine;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Dispatches the CALL_PHONE check for AboutActivity: calls at once when the permission is held,
 * otherwise asks for it.
 */
final class AboutActivityPermissionsDispatcher {
  private static final int REQUEST_CALL_PHONE_CODE = 0;

  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  private static String pendingPhone;

  private AboutActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(AboutActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions((Context) target, CALL_PHONE_PERMISSIONS)) {
      target.callPhone(phone);
    } else {
      // The number is parked in a static field, so a second request made before the result arrives
      // replaces it.
      pendingPhone = phone;
      ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, REQUEST_CALL_PHONE_CODE);
    }
  }

  static void onRequestPermissionsResult(AboutActivity target, int requestCode, int[] grantResults) {
    if (requestCode == REQUEST_CALL_PHONE_CODE && pendingPhone != null && PermissionUtils.verifyPermissions(grantResults)) {
      target.callPhone(pendingPhone);
    }
    // Cleared on every result, granted or denied, so a later grant never dials a stale number.
    pendingPhone = null;
  }
}
