/*
 * Wraps four IMChatActivity actions in runtime permission checks. Each ...WithPermissionCheck
 * method runs its action at once when the permission is already held; otherwise it asks for the
 * permission under a request code of its own. The activity must forward its permission results to
 * onRequestPermissionsResult, which uses that code to pick the branch. It then either runs the
 * action or reports "never ask again" or denial back to the activity. Start-call and
 * text-to-speech keep their arguments in static pending requests until the result arrives, while
 * storage and camera are simply rerun on grant.
 */
package com.valtavan.androidclient.qchat.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class IMChatActivityPermissionsDispatcher {
    /**
     * Holds the bundle for a start-call request that is awaiting its result. Because it is static,
     * a second call made before the result arrives replaces the first.
     */
    private static GrantableRequest pendingStartCall;
    private static final String[] START_CALL_PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO"};
    /**
     * Request codes 0 to 3 are also passed as literals to requestPermissions in this class, so
     * changing a constant means changing those literals too.
     */
    private static final int REQUEST_START_CALL = 0;
    private static GrantableRequest pendingTextToSpeech;
    /**
     * Same permission as START_CALL_PERMISSIONS; the separate request code keeps the two results
     * apart.
     */
    private static final String[] TEXT_TO_SPEECH_PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO"};
    private static final int REQUEST_TEXT_TO_SPEECH = 1;
    private static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_WRITE_STORAGE = 2;
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
    private static final int REQUEST_CAMERA = 3;

    static void startCallWithPermissionCheck(IMChatActivity target, Bundle bundle) {
        if (PermissionUtils.hasSelfPermissions((Context) target, START_CALL_PERMISSIONS)) {
            target.startCall(bundle);
        } else {
            pendingStartCall = new IMChatActivityPermissionsDispatcher.StartCallPermissionRequest(target, bundle);
            ActivityCompat.requestPermissions(target, START_CALL_PERMISSIONS, 0);
        }
    }

    static void changeTextToSpeechWithPermissionCheck(IMChatActivity target, ValtaVanChatFooter valtavanChatFooter) {
        if (PermissionUtils.hasSelfPermissions((Context) target, TEXT_TO_SPEECH_PERMISSIONS)) {
            target.changeTextToSpeech(valtavanChatFooter);
        } else {
            pendingTextToSpeech = new IMChatActivityPermissionsDispatcher.ChangeTextToSpeechPermissionRequest(target, valtavanChatFooter);
            ActivityCompat.requestPermissions(target, TEXT_TO_SPEECH_PERMISSIONS, 1);
        }
    }

    /**
     * No pending request is kept here, because the result handler calls accessStorage directly.
     */
    static void accessStorageWithPermissionCheck(IMChatActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, WRITE_STORAGE_PERMISSIONS)) {
            target.accessStorage();
        } else {
            ActivityCompat.requestPermissions(target, WRITE_STORAGE_PERMISSIONS, 2);
        }
    }

    static void accessCameraWithPermissionCheck(IMChatActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, CAMERA_PERMISSIONS)) {
            target.accessCamera();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 3);
        }
    }

    static void onRequestPermissionsResult(IMChatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_START_CALL:
                // When the app targets API 23 or higher, the grant results are inspected. Below 23
                // they are inspected only if the permission is held; otherwise the request is
                // reported as denied without looking at them.
                if (target.getApplicationInfo().targetSdkVersion >= 23 || PermissionUtils.hasSelfPermissions((Context) target, START_CALL_PERMISSIONS)) {
                    // When all results are granted, the stored action runs. If pendingStartCall is
                    // null, for example because no start-call request was made, nothing runs.
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingStartCall != null) {
                            pendingStartCall.grant();
                        }
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, START_CALL_PERMISSIONS)) {
                        // Reached when the permission was refused and no rationale should be
                        // shown. After a refusal, that means the user chose not to be asked again.
                        target.onRecordAudioNeverAskAgain();
                    } else {
                        target.onRecordAudioDenied();
                    }
                    // Cleared after every inspected result, granted or not, so a later result
                    // cannot replay an old bundle.
                    pendingStartCall = null;
                } else {
                    target.onRecordAudioDenied();
                }
                break;
            case REQUEST_TEXT_TO_SPEECH:
                if (target.getApplicationInfo().targetSdkVersion >= 23 || PermissionUtils.hasSelfPermissions((Context) target, TEXT_TO_SPEECH_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingTextToSpeech != null) {
                            pendingTextToSpeech.grant();
                        }
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, TEXT_TO_SPEECH_PERMISSIONS)) {
                        target.onRecordAudioNeverAskAgain();
                    } else {
                        target.onRecordAudioDenied();
                    }
                    // As with start-call, the stored footer is dropped after one result.
                    pendingTextToSpeech = null;
                } else {
                    target.onRecordAudioDenied();
                }
                break;
            case REQUEST_WRITE_STORAGE:
                if (target.getApplicationInfo().targetSdkVersion >= 23 || PermissionUtils.hasSelfPermissions((Context) target, WRITE_STORAGE_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        // Storage and camera rerun the action itself on grant, since they have no
                        // stored arguments.
                        target.accessStorage();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, WRITE_STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_CAMERA:
                if (target.getApplicationInfo().targetSdkVersion >= 23 || PermissionUtils.hasSelfPermissions((Context) target, CAMERA_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.accessCamera();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                } else {
                    target.onCameraDenied();
                }
            default:
                break;
        }

    }

    private IMChatActivityPermissionsDispatcher() {
    }

    /**
     * Stores the footer for a deferred changeTextToSpeech call. The activity is held weakly, so a
     * pending request does not keep a destroyed activity alive.
     */
    private static final class ChangeTextToSpeechPermissionRequest implements GrantableRequest {
        private final WeakReference<IMChatActivity> activityRef;
        private final ValtaVanChatFooter footer;

        private ChangeTextToSpeechPermissionRequest(IMChatActivity target, ValtaVanChatFooter valtavanChatFooter) {
            this.activityRef = new WeakReference<>(target);
            this.footer = valtavanChatFooter;
        }

        @Override
        public void grant() {
            // Does nothing if the activity has already been garbage-collected.
            IMChatActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            target.changeTextToSpeech(this.footer);
        }

        /**
         * Asks again with the same permission and request code 1, so the result returns to the
         * text-to-speech branch.
         */
        @Override
        public void proceed() {
            IMChatActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, IMChatActivityPermissionsDispatcher.TEXT_TO_SPEECH_PERMISSIONS, 1);
        }

        /**
         * Reports a record-audio denial, the same callback used for a refused result.
         */
        @Override
        public void cancel() {
            IMChatActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            target.onRecordAudioDenied();
        }
    }

    /**
     * Same pattern as the text-to-speech request, but it holds the call bundle, and proceed
     * re-requests with code 0.
     */
    private static final class StartCallPermissionRequest implements GrantableRequest {
        private final WeakReference<IMChatActivity> activityRef;
        private final Bundle bundle;

        private StartCallPermissionRequest(IMChatActivity target, Bundle bundle) {
            this.activityRef = new WeakReference<>(target);
            this.bundle = bundle;
        }

        @Override
        public void grant() {
            IMChatActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            target.startCall(this.bundle);
        }

        @Override
        public void proceed() {
            IMChatActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, IMChatActivityPermissionsDispatcher.START_CALL_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            IMChatActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }

            target.onRecordAudioDenied();
        }
    }
}
