package com.cyvedor.libcommon.utils;

/**
 * 设备信息，交由 utilcode 的 DeviceUtils
 */
public final class DeviceUtils {

    public static String getUniqueDeviceId() {
        return com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
    }
}
