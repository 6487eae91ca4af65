package com.cyvedor.libcommon.utils;

/**
 * 屏幕适配，交由 utilcode 的 AdaptScreenUtils
 */
public final class AdaptScreenUtils {

    public static int pt2Px(float ptValue) {
        return com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(ptValue);
    }
}
