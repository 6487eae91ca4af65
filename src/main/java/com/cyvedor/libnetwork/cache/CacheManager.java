/*
 * Stores Serializable values with Java serialization, one file per key, under http_cache_file in
 * the files directory, where CacheDiskStaticUtils.clear does not reach. Each file is named by the
 * key's MD5 in hex, so any key string maps to a fixed-length file name. Every public method is
 * synchronized on the class, so reads and writes through it never overlap.
 */
package com.cyvedor.libnetwork.cache;

import com.cyvedor.libcommon.global.AppGlobals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Persistent cache: one file per key in the app's files directory, so it outlasts a restart.
 */
public class CacheManager {
    private static final String CACHE_DIR = "http_cache_file";

    private static File file(String key) {
        File dir = new File(AppGlobals.getApplication().getFilesDir(), CACHE_DIR);
        // The directory is created on every lookup, so a deleted directory comes back on the next
        // call; mkdirs on an existing one does nothing.
        dir.mkdirs();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // %032x pads with the leading zeros that BigInteger drops: a digest starting with byte
            // 0x0a would otherwise give only 31 characters.
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized <T extends Serializable> void save(String key, T value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write is only logged and the caller gets no signal. A later getCache that
            // cannot read the file returns null.
            e.printStackTrace();
        }
    }

    /** The value saved under key, or null when there is none. */
    public static synchronized Object getCache(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized <T> void delete(String key, T value) {
        file(key).delete();
    }
}
