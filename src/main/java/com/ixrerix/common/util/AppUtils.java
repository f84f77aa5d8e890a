/*
 * Returns the device maker and the OS release straight from Build, and this app's versionName and
 * versionCode from the PackageManager. When the package lookup fails, getVName returns "" and
 * getVcode returns "0" instead of throwing.
 */
package com.ixrerix.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device and installed-version facts sent to the server.
 */
public class AppUtils {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getVName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getVcode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask for the basic package info, which holds both version fields. Looking
            // up the app's own package name normally succeeds.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
