/*
 * Requests a set of runtime permissions from an Activity or a Fragment and runs a callback for
 * each permission's result. Builder collects the permissions with their granted and denied
 * callbacks in parallel lists. build copies them into arrays, and the constructor immediately
 * starts the system request. The host must forward its onRequestPermissionsResult here, where each
 * result index selects the matching callbacks. When the system will not show a rationale for a
 * denial, an explanation dialog appears, which can open the app's settings page before the denied
 * callback runs.
 */
package com.am.measure.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.am.measure.App;
import com.am.measure.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请
 */

public class PermissionRequester {

    /**
     * Index i in permissions, grantedCallbacks and deniedCallbacks describes the same permission.
     */
    private String[] permissions;
    private Runnable[] grantedCallbacks;
    private Runnable[] deniedCallbacks;
    private int requestCode;
    /**
     * The Builder constructors set only one of activity and fragment; every branch checks activity
     * first and falls back to fragment.
     */
    private Activity activity;
    private Fragment fragment;
    private boolean showSettingsOnDeny;

    private PermissionRequester(Builder builder) {
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.requestCode = builder.requestCode;
        this.showSettingsOnDeny = builder.showSettingsOnDeny;
        this.permissions = builder.permissions.toArray(new String[builder.permissions.size()]);
        this.grantedCallbacks = builder.grantedCallbacks.toArray(new Runnable[builder.grantedCallbacks.size()]);
        this.deniedCallbacks = builder.deniedCallbacks.toArray(new Runnable[builder.deniedCallbacks.size()]);
        // The system request is sent during construction, so build both creates the request and
        // sends it.
        requestPermissions();
    }

    private void handleDenied(String permission, Runnable callback) {
        if (activity != null) {
            // If the rationale flag is false, the explanation dialog is shown and its buttons run
            // the callback. If the flag is true, the denied callback runs at once.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationaleDialog(permission, callback);
            } else {
                if (callback != null) {
                    callback.run();
                }
            }
        } else {
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                showRationaleDialog(permission, callback);
            } else {
                if (callback != null) {
                    callback.run();
                }
            }
        }

    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The settings page is opened for a fixed package name rather than one read from the
        // context.
        Uri uri = Uri.parse("package:com.am.measure");
        intent.setData(uri);
        Activity a = activity;
        if (a == null) {
            a = fragment.getActivity();
        }
        a.startActivity(intent);
    }

    private void requestPermissions() {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    private void showRationaleDialog(String permission, final Runnable callback) {

        Context app = App.getInstance();
        Resources resources = app.getResources();
        String[] titles = resources.getStringArray(R.array.permission_titles);
        String[] msgs = resources.getStringArray(R.array.permission_rationale_msgs);
        String title = "";
        String msg = "";
        // Titles and messages come from two string arrays indexed by permission group, so both
        // arrays need at least four entries. For example, both storage permissions use index 0,
        // and both location permissions use index 2.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) ||
                Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            //存储卡权限
            title = titles[0];
            msg = msgs[0];
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            //相机权限
            title = titles[1];
            msg = msgs[1];
        } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) ||
                Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            //定位权限
            title = titles[2];
            msg = msgs[2];
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            //录音权限
            title = titles[3];
            msg = msgs[3];
        }
        // Permissions outside these groups keep an empty title and message but still get the
        // dialog.
        Activity a = activity;
        if (a == null) {
            a = fragment.getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // OK opens settings when showSettingsOnDeny is true, which is the Builder default,
                // and then still runs the denied callback.
                if (showSettingsOnDeny) {
                    openAppSettings();
                }
                if (callback != null) {
                    callback.run();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.run();
                }
            }
        });
        builder.create().show();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so a host can forward every result here.
        if (requestCode != this.requestCode) {
            return;
        }
        int len = grantResults.length;
        // Callbacks are chosen by result index, which relies on results arriving in the same order
        // the permissions were added.
        for (int i = 0; i < len; i++) {
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                Runnable runnable = grantedCallbacks[i];
                if (runnable != null) {
                    runnable.run();
                }
            } else {
                Runnable runnable = deniedCallbacks[i];
                handleDenied(permissions[i], runnable);
            }
        }
    }

    public static class Builder {
        private Fragment fragment;
        private Activity activity;
        private int requestCode;
        /**
         * Defaults to true; requestCode defaults to 0 unless setRequestCode is called.
         */
        private boolean showSettingsOnDeny = true;
        private  final List<String> permissions = new ArrayList<>(1);
        private  final List<Runnable> grantedCallbacks = new ArrayList<>(1);
        private  final List<Runnable> deniedCallbacks = new ArrayList<>(1);

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public PermissionRequester build() {
            if (permissions.isEmpty()) {
                // An empty permission list is rejected with a NullPointerException before any
                // request is made.
                throw new NullPointerException();
            }
            return new PermissionRequester(this);
        }

        public Builder addPermission(String permission, Runnable granted, Runnable denied) {
            // A repeated permission is ignored and keeps the callbacks from its first addition, so
            // the three lists stay aligned. Either callback may be null, because result handling
            // skips null callbacks.
            if (!permissions.contains(permission)) {
                permissions.add(permission);
                grantedCallbacks.add(granted);
                deniedCallbacks.add(denied);
            }
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }
    }
}
