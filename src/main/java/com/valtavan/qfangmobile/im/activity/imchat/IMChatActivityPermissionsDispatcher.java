/*
 * Routes the chat screen's microphone and camera actions through a runtime permission check. When
 * the permission is already held, the action runs at once; otherwise a request goes out with a
 * request code, and onRequestPermissionsResult later uses that code to pick the matching branch.
 * The audio action's footer argument must outlive the system dialog, so it is parked in a static
 * pending request that the result handler grants and then clears. The camera action takes no
 * argument and is simply called again on grant. Denials are split into a plain denial and a
 * never-ask-again case using the rationale flag.
 */
package com.valtavan.qfangmobile.im.activity.imchat;

import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"WeakerAccess","unused"})
final class IMChatActivityPermissionsDispatcher {
    private static final int REQUEST_CHANGETEXTTOAUDIO = 7;

    // Holds at most one outstanding audio request, and a second call before the result arrives
    // replaces the first. The result handler resets it to null after every audio result except the
    // early return for targets below M.
    private static GrantableRequest PENDING_CHANGETEXTTOAUDIO;

    private static final String[] PERMISSION_CHANGETEXTTOAUDIO = new String[]{"android.permission.RECORD_AUDIO"};

    private IMChatActivityPermissionsDispatcher() {
    }

    static void changeTextToAudioWithCheck(IMChatActivity target, ValtaVanChatFooter valtaVanChatFooter) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGETEXTTOAUDIO)) {
            target.changeTextToAudio(valtaVanChatFooter);
        } else {
            // Stores the footer so the result callback can replay changeTextToAudio once
            // permission is granted.
            PENDING_CHANGETEXTTOAUDIO = new ChangeTextToAudioPermissionRequest(target, valtaVanChatFooter);
            ActivityCompat.requestPermissions(target, PERMISSION_CHANGETEXTTOAUDIO, REQUEST_CHANGETEXTTOAUDIO);
        }
    }

    private static final int REQUEST_TAKEPHOTO = 8;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA"};

    static void takePhotoWithCheck(IMChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    // Called with the request code and grant array from the activity's own permission result
    // callback. Codes other than the two defined here fall through to default and are ignored.
    static void onRequestPermissionsResult(IMChatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHANGETEXTTOAUDIO:
                // On targets below M there is no real runtime dialog, so the grant array is not
                // relied on and the permission is queried directly. Lacking it counts as a plain
                // denial.
                if ((target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGETEXTTOAUDIO))) {
                    target.onNeedAudioDenied();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CHANGETEXTTOAUDIO != null) {
                        PENDING_CHANGETEXTTOAUDIO.grant();
                    }
                } else {
                    // After a denial, a false rationale flag is taken to mean the user chose not
                    // to be asked again, so the separate never-ask-again callback is used instead
                    // of the ordinary denial one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGETEXTTOAUDIO)) {
                        target.onNeedAudioNeverAskAgain();
                    } else {
                        target.onNeedAudioDenied();
                    }
                }
                PENDING_CHANGETEXTTOAUDIO = null;
                break;
            case REQUEST_TAKEPHOTO:
                if ((target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO))) {
                    target.onOpenCameraDenied();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
                        target.onOpenCameraNeverAskAgain();
                    } else {
                        target.onOpenCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    // Keeps only a weak reference to the activity, so the static pending field does not hold the
    // screen itself. Each method does nothing once the activity is gone; proceed re-sends the same
    // request and cancel reports a denial.
    private static final class ChangeTextToAudioPermissionRequest implements GrantableRequest {

        private final WeakReference<IMChatActivity> weakTarget;
        private final ValtaVanChatFooter valtaVanChatFooter;

        private ChangeTextToAudioPermissionRequest(IMChatActivity target, ValtaVanChatFooter valtaVanChatFooter) {
            this.weakTarget = new WeakReference<>(target);
            this.valtaVanChatFooter = valtaVanChatFooter;
        }

        @Override
        public void proceed() {
            IMChatActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHANGETEXTTOAUDIO, REQUEST_CHANGETEXTTOAUDIO);
        }

        @Override
        public void cancel() {
            IMChatActivity target = weakTarget.get();
            if (target == null) return;
            target.onNeedAudioDenied();
        }

        @Override
        public void grant() {
            IMChatActivity target = weakTarget.get();
            if (target == null) return;
            target.changeTextToAudio(valtaVanChatFooter);
        }
    }
}
