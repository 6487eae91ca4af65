/*
 * Keeps objects in one process-wide LruCache, reached through getInstance, and stores each with an
 * absolute deadline on the elapsedRealtime clock. Reads check the deadline and drop an expired
 * entry on the spot, so expiry happens only when a key is read.
 */
package com.cyvedor.libcommon.utils;

import android.os.SystemClock;
import android.util.LruCache;

/**
 * Memory cache that evicts the least recently used entry. An entry may be given a lifetime in
 * seconds.
 */
public final class CacheMemoryUtils {
    /**
     * LruCache counts each entry as one unless sizeOf is overridden, so this is a limit of 256
     * entries, not bytes.
     */
    private static final int DEFAULT_MAX_COUNT = 256;
    private static final CacheMemoryUtils DEFAULT = new CacheMemoryUtils(DEFAULT_MAX_COUNT);

    private final LruCache<String, Entry> mCache;

    private CacheMemoryUtils(int maxCount) {
        mCache = new LruCache<>(maxCount);
    }

    public static CacheMemoryUtils getInstance() {
        return DEFAULT;
    }

    public void put(String key, Object value) {
        put(key, value, -1);
    }

    /** A negative time keeps the value until it is evicted or removed. */
    public void put(String key, Object value, int saveTimeInSecond) {
        // A null value is ignored, which leaves any earlier value under the key in place.
        if (value == null) {
            return;
        }
        // For example, 60 seconds stored when elapsedRealtime is 5000 gives a due time of 65000.
        // The multiplication is done in long, so large second counts do not overflow int.
        long dueTime = saveTimeInSecond < 0 ? -1 : SystemClock.elapsedRealtime() + saveTimeInSecond * 1000L;
        mCache.put(key, new Entry(dueTime, value));
    }

    public <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Entry entry = mCache.get(key);
        if (entry == null) {
            return defaultValue;
        }
        // A due time of -1 never expires; a due time in the past removes the entry and answers as
        // if it were absent.
        if (entry.dueTime >= 0 && entry.dueTime < SystemClock.elapsedRealtime()) {
            mCache.remove(key);
            return defaultValue;
        }
        return (T) entry.value;
    }

    public int getCacheCount() {
        return mCache.size();
    }

    public Object remove(String key) {
        Entry entry = mCache.remove(key);
        return entry == null ? null : entry.value;
    }

    public void clear() {
        mCache.evictAll();
    }

    private static final class Entry {
        final long dueTime;
        final Object value;

        Entry(long dueTime, Object value) {
            this.dueTime = dueTime;
            this.value = value;
        }
    }
}
