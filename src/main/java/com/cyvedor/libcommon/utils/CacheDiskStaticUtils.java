/*
 * Measures and empties the app's cache directories. Both public methods walk the list from
 * getCacheDirs, which resolves the directories afresh through AppGlobals on each call.
 */
package com.cyvedor.libcommon.utils;

import android.content.Context;

import com.cyvedor.libcommon.global.AppGlobals;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Disk cache of the app: its cache directories, where loaded pictures and downloads are kept.
 * Files under the app's files directory are not part of it.
 */
public final class CacheDiskStaticUtils {

    /** Bytes held by the app's cache directories. */
    public static long getCacheSize() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            // Math.max keeps any negative length from lowering the sum.
            size += Math.max(0, com.blankj.utilcode.util.FileUtils.getLength(dir));
        }
        return size;
    }

    /** Deletes everything inside the app's cache directories. */
    public static boolean clear() {
        boolean cleared = true;
        for (File dir : getCacheDirs()) {
            // &= does not short-circuit, so every directory is emptied even after one fails, and
            // the result is true only if all of them succeeded.
            cleared &= com.blankj.utilcode.util.FileUtils.deleteAllInDir(dir);
        }
        return cleared;
    }

    private static List<File> getCacheDirs() {
        Context context = AppGlobals.getApplication();
        File internal = context.getCacheDir();
        File storage = StorageUtils.getCacheDirectory(context);
        // When external storage is unavailable, StorageUtils returns the internal directory
        // itself, and listing it once keeps it from being counted or cleared twice.
        return internal.equals(storage) ? Collections.singletonList(internal) : Arrays.asList(internal, storage);
    }
}
