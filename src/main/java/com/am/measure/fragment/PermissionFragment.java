/*
 * Base fragment that checks a runtime permission and either runs the success callback at once or
 * hands the permission and both callbacks to a PermissionRequester under request code 6666. It
 * holds only one requester at a time. onRequestPermissionsResult forwards matching results to that
 * requester and then drops it, so each request is answered once. Camera, coarse location and audio
 * have thin wrappers over the same path.
 */
package com.am.measure.fragment;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.am.measure.helper.PermissionRequester;

public abstract class PermissionFragment extends MainActivityFragment {
    /**
     * Requesting again before the first result arrives replaces the pending requester.
     */
    private PermissionRequester permissionHelper;

    private void requestPermission(String permission, Runnable successCallback,
                                   Runnable failureCallback) {

        // The fragment must be attached, since getContext supplies the context for the check.
        int checkPermission = ContextCompat.checkSelfPermission(getContext(), permission);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, the failure callback is never used.
            if (successCallback != null) {
                successCallback.run();
            }
        } else {
            PermissionRequester.Builder builder = new PermissionRequester.Builder(this);
            builder.setRequestCode(6666);
            builder.addPermission(permission, successCallback, failureCallback);
            permissionHelper = builder.build();
        }
    }

    public void requestCameraPermission(Runnable successCallback, Runnable failureCallback) {
        requestPermission(Manifest.permission.CAMERA, successCallback, failureCallback);
    }

    public void requestLocationPermission(Runnable successCallback, Runnable failureCallback) {
        requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, successCallback, failureCallback);
    }

    public void requestAudioPermission(Runnable successCallback, Runnable failureCallback) {
        requestPermission(Manifest.permission.RECORD_AUDIO, successCallback, failureCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code go only to the superclass.
        if (requestCode != 6666) {
            return;
        }

        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Cleared after forwarding, so a later stray result with the same code reaches no
            // stale callbacks.
            permissionHelper = null;
        }
    }
}
