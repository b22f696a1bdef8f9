/*
 * Runs an action once the camera permission is held. The action runs at once when the permission
 * is already granted; otherwise it runs after the system answers a runtime request.
 * requestPermission stores one PermissionRequester built for request code 6666.
 * onRequestPermissionsResult passes the matching result to that requester and clears it. Only one
 * request is tracked at a time, and a newer request replaces any pending one.
 */
package com.am.measure.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.am.measure.helper.PermissionRequester;

public class CameraPermissionActivity extends BaseActivity {
    private PermissionRequester pendingRequest;

    /**
     * When the permission is already granted, the action runs synchronously and a null action is
     * skipped; otherwise both callbacks are handed to the requester, which handles the outcome.
     */
    private void requestPermission(String permission, Runnable action, Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            if (action != null) {
                action.run();
            }
            return;
        }
        PermissionRequester.Builder builder = new PermissionRequester.Builder(this);
        builder.setRequestCode(6666);
        builder.addPermission(permission, action, onDenied);
        pendingRequest = builder.build();
    }

    public void requestCamera(Runnable action, Runnable onDenied) {
        requestPermission(Manifest.permission.CAMERA, action, onDenied);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6666) {
            if (pendingRequest != null) {
                pendingRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // Cleared after delivery so that a later result with the same code is not routed
                // to an already answered requester.
                pendingRequest = null;
            }
        }
    }
}
