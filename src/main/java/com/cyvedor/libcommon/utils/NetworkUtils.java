/*
 * Tells whether the device has a network connection, asking utilcode's NetworkUtils on each call.
 */
package com.cyvedor.libcommon.utils;

/**
 * Network state, handed on to utilcode's NetworkUtils.
 */
public final class NetworkUtils {

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
