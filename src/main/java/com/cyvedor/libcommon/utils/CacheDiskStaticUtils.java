package com.cyvedor.libcommon.utils;

/**
 * 磁盘缓存，交由 utilcode 的 CacheDiskStaticUtils
 */
public final class CacheDiskStaticUtils {

    /** Bytes held by the default disk cache. */
    public static long getCacheSize() {
        return com.blankj.utilcode.util.CacheDiskStaticUtils.getCacheSize();
    }

    public static boolean clear() {
        return com.blankj.utilcode.util.CacheDiskStaticUtils.clear();
    }
}
