/*
 * Reads the app's package name, version code and version name by forwarding each call to
 * utilcode's AppUtils, with nothing cached here.
 */
package com.cyvedor.libcommon.utils;

/**
 * The app's own information, handed on to utilcode's AppUtils.
 */
public final class AppUtils {

    public static String getAppPackageName() {
        return com.blankj.utilcode.util.AppUtils.getAppPackageName();
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }
}
