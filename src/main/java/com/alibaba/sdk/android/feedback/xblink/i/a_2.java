package com.alibaba.sdk.android.feedback.xblink.i;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.xblink.util.g;

/**
 * general utils functions
 */
public class a_2 {
    /**
     * TAG for debug logging
     */
    private static final String a = "a";

    /**
     * get charset from Content-Type header
     *
     * @param contentType Content-Type header content
     * @return charset name
     */
    public static String a(String contentType) {
        if (!TextUtils.isEmpty(contentType)) {
            int charsetIndex = contentType.indexOf("charset");
            if (charsetIndex != -1 && contentType.indexOf("=", charsetIndex) != -1) {
                String temp = contentType.substring(contentType.indexOf("=", charsetIndex) + 1);
                int iEnd = temp.indexOf(";");
                if (iEnd != -1) {
                    temp = temp.substring(0, iEnd).trim();
                }
                return temp.trim();
            }
        }
        return "";
    }

    /**
     * check if a package is installed
     *
     * @param context     android context
     * @param packageName the package name to check
     */
    public static boolean a(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pkgManager = context.getPackageManager();
                if (pkgManager != null) {
                    PackageInfo pkgInfo = pkgManager.getPackageInfo(packageName, 0);
                    return (pkgInfo != null);
                }
            } catch (PackageManager.NameNotFoundException e) {
                g.b(a, "" + e);
            }
        }
        return false;
    }
}
