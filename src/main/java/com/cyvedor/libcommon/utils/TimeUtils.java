package com.cyvedor.libcommon.utils;

/**
 * 时间格式化，交由 utilcode 的 TimeUtils
 */
public final class TimeUtils {

    public static String millis2String(long millis, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }
}
