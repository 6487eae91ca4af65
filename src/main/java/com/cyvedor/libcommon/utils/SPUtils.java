/*
 * Wraps utilcode's default SPUtils store behind one instance of its own. Each call fetches
 * utilcode's default instance afresh, so every read and write here goes to the same default
 * preferences file.
 */
package com.cyvedor.libcommon.utils;

/**
 * Small key-value storage, handed on to utilcode's SPUtils and its default file.
 */
public final class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /** An absent key gives "". */
    public String getString(String key) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString(key);
    }

    /** An absent key gives false. */
    public boolean getBoolean(String key) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getBoolean(key);
    }

    /**
     * A value stored under a key replaces any previous value there.
     */
    public void put(String key, String value) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(key, value);
    }

    public void put(String key, boolean value) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(key, value);
    }
}
