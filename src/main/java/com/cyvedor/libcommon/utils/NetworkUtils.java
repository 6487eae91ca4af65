package com.cyvedor.libcommon.utils;

/**
 * 网络状态，交由 utilcode 的 NetworkUtils
 */
public final class NetworkUtils {

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
