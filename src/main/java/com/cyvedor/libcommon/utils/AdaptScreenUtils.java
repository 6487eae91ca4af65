/*
 * Converts a size in pt to pixels by calling utilcode's AdaptScreenUtils.
 */
package com.cyvedor.libcommon.utils;

/**
 * Screen adaptation, handed on to utilcode's AdaptScreenUtils.
 */
public final class AdaptScreenUtils {

    public static int pt2Px(float ptValue) {
        return com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(ptValue);
    }
}
