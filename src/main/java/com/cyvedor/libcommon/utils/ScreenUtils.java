package com.cyvedor.libcommon.utils;

/**
 * 屏幕尺寸，交由 utilcode 的 ScreenUtils
 */
public final class ScreenUtils {

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
