/*
 * Formats epoch milliseconds as text through utilcode's TimeUtils; pattern is a SimpleDateFormat
 * pattern such as yyyy-MM-dd.
 */
package com.cyvedor.libcommon.utils;

/**
 * Time formatting, handed on to utilcode's TimeUtils.
 */
public final class TimeUtils {

    public static String millis2String(long millis, String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }
}
