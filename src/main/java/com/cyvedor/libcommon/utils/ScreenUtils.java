/*
 * Reports the screen's width and height in pixels, asking utilcode's ScreenUtils on every call, so
 * no size is cached here.
 */
package com.cyvedor.libcommon.utils;

/**
 * Screen size and orientation, handed on to utilcode's ScreenUtils.
 */
public final class ScreenUtils {

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
