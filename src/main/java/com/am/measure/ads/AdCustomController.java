/*
 * Answers the TT ad SDK's device-access questions from the current permission state. External
 * writes and fine location are allowed only while the app holds those permissions right now, and
 * phone state is always refused. Each check runs against the application instance from
 * App.getInstance().
 */
package com.am.measure.ads;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.am.measure.App;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class AdCustomController extends TTCustomController {
    @Override
    public boolean isCanUseWriteExternal() {
        return ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
