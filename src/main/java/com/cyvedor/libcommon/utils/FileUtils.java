/*
 * Looks up a file's length by path by forwarding to utilcode's FileUtils.
 */
package com.cyvedor.libcommon.utils;

/**
 * File helpers, handed on to utilcode's FileUtils.
 */
public final class FileUtils {

    /** Length in bytes, or -1 when the file does not exist. */
    public static long getFileLength(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
    }
}
