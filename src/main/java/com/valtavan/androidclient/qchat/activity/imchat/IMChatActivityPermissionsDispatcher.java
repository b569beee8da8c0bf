/*
 * Gates two chat-screen actions behind runtime permissions. Each entry point runs its action at
 * once when the permission is already held, and otherwise asks the system with request code 0 for
 * audio or 1 for camera. The activity must forward its permission results to
 * onRequestPermissionsResult, which routes them by that code. Only the audio path keeps state: one
 * static pending request holds the footer so the action can be replayed after a grant. On denial,
 * the handler shows the permission dialog when the system will no longer show a rationale, and the
 * rationale or tip otherwise.
 */
package com.valtavan.androidclient.qchat.activity.imchat;

import android.content.Context;
import androidx.core.app.ActivityCompat;
import android.widget.Button;
import android.widget.ImageView;

import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class IMChatActivityPermissionsDispatcher {
    /**
     * Holds at most one audio request at a time, so a second audio request overwrites an earlier
     * one; it is cleared after each code-0 result.
     */
    private static GrantableRequest pendingRequest;
    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private static final String[] cameraPermissions = {"android.permission.CAMERA"};

    static void changeTextToAudio(IMChatActivity target,
                                  ValtaVanChatFooter valtaVanChatFooter) {
        if (PermissionUtils.hasSelfPermissions((Context) target, audioPermissions)) {
            target.switchToTextInput(valtaVanChatFooter);
        } else {
            // Stores the footer now so the same switch can be replayed after the grant; the
            // activity itself is held weakly.
            pendingRequest = new ChangeTextToAudioPermissionRequest(target, valtaVanChatFooter);
            ActivityCompat.requestPermissions(target, audioPermissions, 0);
        }
    }

    static void openCamera(IMChatActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, cameraPermissions)) {
            target.takePhotoWithPermission();
        } else {
            // Nothing is stored for the camera, because the result handler calls
            // takePhotoWithPermission itself on a grant.
            ActivityCompat.requestPermissions(target, cameraPermissions, 1);
        }
    }

    static void onRequestPermissionsResult(IMChatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // For apps targeting below API 23, the code checks the permission actually held
                // instead of grantResults; if it is missing, it returns early and leaves
                // pendingRequest set.
                if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, audioPermissions)) {
                    target.showRecordPermissionRationale();
                    return;
                }

                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }

                } else {
                    // After a denial, a false answer here usually means the user chose not to be
                    // asked again, so a dialog is shown instead of the rationale.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, audioPermissions)) {
                        target.showRecordPermissionDialog();
                    } else {
                        target.showRecordPermissionRationale();
                    }
                }
                // Cleared after both grant and denial, so a stale footer is never replayed by a
                // later result.
                pendingRequest = null;
                break;
            case 1:
                if (target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, cameraPermissions)) {
                    target.showCameraDeniedTip();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotoWithPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                        target.showCameraPermissionDialog();
                    } else {
                        target.showCameraDeniedTip();
                    }
                }
                break;
        }
    }

    /**
     * Lets the stored audio action be replayed: grant runs the switch, proceed asks again with
     * code 0, and cancel shows the rationale.
     */
    private final static class ChangeTextToAudioPermissionRequest implements GrantableRequest {
        private final WeakReference<IMChatActivity> weakTarget;

        private final ValtaVanChatFooter valtaVanChatFooter;


        private ChangeTextToAudioPermissionRequest(IMChatActivity target,
                                                   ValtaVanChatFooter valtaVanChatFooter) {
            this.weakTarget = new WeakReference<IMChatActivity>(target);

            this.valtaVanChatFooter = valtaVanChatFooter;

        }

        @Override
        public void grant() {
            // If the activity has been garbage-collected since the request, each callback silently
            // does nothing.
            IMChatActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.switchToTextInput(valtaVanChatFooter);
        }

        @Override
        public void proceed() {
            IMChatActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, audioPermissions, 0);
        }

        @Override
        public void cancel() {
            IMChatActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showRecordPermissionRationale();
        }

    }
}
