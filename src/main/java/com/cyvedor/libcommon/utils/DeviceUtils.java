/*
 * Returns utilcode's unique device id through DeviceUtils, adding nothing of its own.
 */
package com.cyvedor.libcommon.utils;

/**
 * Device information, handed on to utilcode's DeviceUtils.
 */
public final class DeviceUtils {

    public static String getUniqueDeviceId() {
        return com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
    }
}
