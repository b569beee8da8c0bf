/*
 * Routes the search screen's location and voice features through Android runtime permission
 * checks. locateWithPermission and checkRecordAudioPermission run the feature at once when the
 * permission is already held, and otherwise ask the system for it. The activity must forward its
 * permission callback to onRequestPermissionsResult, which matches the request code and calls back
 * into the activity with the outcome. Location can first show a rationale, handing the activity a
 * request object that either resumes or cancels the flow.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchActivityPermissionsDispatcher {
    /**
     * Request codes 20 and 21 are how onRequestPermissionsResult tells the two flows apart, so
     * they must stay distinct.
     */
    private static final int REQUEST_RECORD_AUDIO = 20;

    private static final String[] PERMISSIONS_RECORD_AUDIO = {"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_ACCESS_FINE_LOCATION = 21;

    private static final String[] PERMISSIONS_ACCESS_FINE_LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

    private SearchActivityPermissionsDispatcher() {
    }

    static void locateWithPermission(SearchActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS_ACCESS_FINE_LOCATION)) {
            target.requestLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_ACCESS_FINE_LOCATION)) {
            target.showLocationRationale(new StartLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS_ACCESS_FINE_LOCATION, REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Unlike location, the audio path never shows a rationale before asking.
     */
    static void checkRecordAudioPermission(SearchActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS_RECORD_AUDIO)) {
            target.startVoiceRecognition();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS_RECORD_AUDIO, REQUEST_RECORD_AUDIO);
        }
    }

    static void onRequestPermissionsResult(SearchActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                // Apps targeting below API 23 get no runtime dialog, so grantResults is not relied
                // on here and the actual permission state is checked instead.
                if ((target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS_RECORD_AUDIO))) {
                    target.onRecordAudioDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceRecognition();
                } else {
                    // After a denial, a false rationale answer means the system will no longer
                    // show its prompt, so the user is sent to the settings dialog; otherwise the
                    // denial is reported as an ordinary one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_RECORD_AUDIO)) {
                        target.showSettingsDialog();
                    } else {
                        target.onRecordAudioDenied();
                    }
                }
                break;
            case REQUEST_ACCESS_FINE_LOCATION:
                if ((target.getApplicationInfo().targetSdkVersion < 23 && !PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS_ACCESS_FINE_LOCATION))) {
                    target.onLocationPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestLocation();
                } else {
                    target.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class StartLocationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<SearchActivity> activityRef;

        private StartLocationPermissionRequest(SearchActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SearchActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSIONS_ACCESS_FINE_LOCATION, REQUEST_ACCESS_FINE_LOCATION);
        }

        @Override
        public void cancel() {
            SearchActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            target.onLocationPermissionDenied();
        }
    }
}
