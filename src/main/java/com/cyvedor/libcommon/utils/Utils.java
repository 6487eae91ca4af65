/*
 * Lets code off the main thread hand work to it, for example from JsonCallback methods that run on
 * a background thread.
 */
package com.cyvedor.libcommon.utils;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Running work on the main thread.
 */
public final class Utils {

    /** Runs at once on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
