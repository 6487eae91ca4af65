/*
 * Chooses the directory for the app's cache files, preferring external storage.
 */
package com.cyvedor.libcommon.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's storage directories.
 */
public final class StorageUtils {

    /** The app's external cache directory while external storage is mounted, else its internal one. */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while the state reads mounted, so the internal
        // directory is the fallback in both cases.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
