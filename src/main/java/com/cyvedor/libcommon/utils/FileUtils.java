package com.cyvedor.libcommon.utils;

/**
 * 文件工具，交由 utilcode 的 FileUtils
 */
public final class FileUtils {

    /** Length in bytes, or -1 when the file does not exist. */
    public static long getFileLength(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
    }
}
