/*
 * Asks for CALL_PHONE before AbroadHomeFragment places a call. callAgentWithPermission calls at
 * once when the permission is held, otherwise stores a pending request with the number and asks
 * the system. onPermissionResult, fed from the fragment's onRequestPermissionsResult, then grants
 * that pending call or reports a denial or never-ask-again state. The pending request lives in one
 * static slot, so a second request before a result replaces the first.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

final class AbroadHomeFragmentPermissionsDispatcher {
  private static permissions.dispatcher.GrantableRequest pendingRequest;
  
  private static final String[] CALL_PHONE_PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Results carrying any other request code fall to the default branch and are ignored.
   */
  private static final int REQUEST_CALLAGENT = 12;

  static void callAgentWithPermission(AbroadHomeFragment target, String phoneNumber) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
      target.callAgent(phoneNumber);
    } else {
      pendingRequest = new CallToAgentPermissionRequest(target, phoneNumber);
      target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALLAGENT);
    }
  }

  static void onPermissionResult(AbroadHomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLAGENT:
      // Apps targeting below 23 get permissions at install time, so the real permission state is
      // checked here instead of grantResults.
      if (target.getActivity().getApplicationInfo().targetSdkVersion < 23 && !permissions.dispatcher.PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
        target.onCallPhoneDenied();
        return;
      }
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else {
        // After a refusal, a false rationale flag means the user chose not to be asked again.
        if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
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

  private static final class CallToAgentPermissionRequest implements permissions.dispatcher.GrantableRequest {
    /**
     * A weak reference keeps the static pending request from holding the fragment; each method
     * below returns quietly once the fragment has been collected.
     */
    private final java.lang.ref.WeakReference<AbroadHomeFragment> fragmentRef;
    
    private final String phoneNumber;

    private CallToAgentPermissionRequest(AbroadHomeFragment target, String phoneNumber) {
      fragmentRef = new java.lang.ref.WeakReference<com.valtavan.androidclient.activities.home.view.homepagefrgment.AbroadHomeFragment>(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void proceed() {
      AbroadHomeFragment target = fragmentRef.get();
      if (target == null) return;
      target.requestPermissions(CALL_PHONE_PERMISSIONS, REQUEST_CALLAGENT);
    }

    @Override
    public void cancel() {
      AbroadHomeFragment target = fragmentRef.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }

    @Override
    public void grant() {
      AbroadHomeFragment target = fragmentRef.get();
      if (target == null) return;
      target.callAgent(phoneNumber);
    }
  }
}
