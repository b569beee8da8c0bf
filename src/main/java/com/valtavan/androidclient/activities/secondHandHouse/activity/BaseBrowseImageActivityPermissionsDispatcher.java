/*
 * Puts the storage write permission in front of saving a bitmap from BaseBrowseImageActivity.
 * saveImageWithPermissionCheck saves at once when the permission is held. Otherwise it parks a
 * request in the static pendingRequest and asks the system. handlePermissionResult, called from
 * the activity's onRequestPermissionsResult, then either grants that request or calls one of the
 * activity's denial handlers. Only one save can be parked at a time, since a new request replaces
 * the old one.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseBrowseImageActivityPermissionsDispatcher {
  /**
   * Request code that the result handler matches on; results with any other code are ignored.
   */
  private static final int REQUEST_SAVE_IMAGE = 15;

  private static final String[] PERMISSIONS_STORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest pendingRequest;

  private BaseBrowseImageActivityPermissionsDispatcher() {
  }

  static void saveImageWithPermissionCheck(BaseBrowseImageActivity target, Bitmap bimap) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_STORAGE)) {
      target.saveBitmapToAlbum(bimap);
    } else {
      pendingRequest = new SaveImagePermissionRequest(target, bimap);
      ActivityCompat.requestPermissions(target, PERMISSIONS_STORAGE, REQUEST_SAVE_IMAGE);
    }
  }

  static void handlePermissionResult(BaseBrowseImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVE_IMAGE:
      // For apps targeting below API 23 the held permission is checked directly, and a missing one
      // is reported as a denial without consulting the grant array.
      if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M
          && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS_STORAGE)) {
        target.onStoragePermissionDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest != null) {
          pendingRequest.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_STORAGE)) {
        target.onStoragePermissionNeverAskAgain();
      } else {
        target.onStoragePermissionDenied();
      }
      // Cleared after each outcome in this branch, so a later result cannot replay an earlier
      // bitmap.
      pendingRequest = null;
      break;
      default:
      break;
    }
  }

  private static final class SaveImagePermissionRequest implements GrantableRequest {
    /**
     * Weak reference so a parked request does not keep a finished activity alive; each callback
     * does nothing once the activity has been collected.
     */
    private final WeakReference<BaseBrowseImageActivity> weakTarget;

    private final Bitmap bitmap;

    private SaveImagePermissionRequest(BaseBrowseImageActivity target, Bitmap bimap) {
      this.weakTarget = new WeakReference<>(target);
      this.bitmap = bimap;
    }

    @Override
    public void grant() {
      BaseBrowseImageActivity target = weakTarget.get();
      if (target == null) return;
      target.saveBitmapToAlbum(bitmap);
    }

    @Override
    public void proceed() {
      BaseBrowseImageActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS_STORAGE, REQUEST_SAVE_IMAGE);
    }

    @Override
    public void cancel() {
      BaseBrowseImageActivity target = weakTarget.get();
      if (target == null) return;
      target.onStoragePermissionDenied();
    }
  }
}
