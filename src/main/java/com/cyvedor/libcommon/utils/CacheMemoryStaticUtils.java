/*
 * Static entry points for an in-memory cache that forward every call to a CacheMemoryUtils
 * instance. Each overload without an instance argument resolves the default through
 * getDefaultCacheMemoryUtils and then calls the matching overload that takes an explicit instance,
 * which delegates one-to-one. The only shared state is the static default, which can be replaced
 * at any time.
 */
package com.cyvedor.libcommon.utils;

public final class CacheMemoryStaticUtils {

	/**
	 * Holds the default only when it has been set; it is read on every default-path call, so a
	 * change applies to all later calls.
	 */
	private static CacheMemoryUtils sDefaultCacheMemoryUtils;

	public static void setDefaultCacheMemoryUtils(CacheMemoryUtils cacheMemoryUtils) {
		// Passing null brings back the fallback to CacheMemoryUtils.getInstance().
		CacheMemoryStaticUtils.sDefaultCacheMemoryUtils = cacheMemoryUtils;
	}

	public static void put(final String key, final Object value) {
		put(key, value, getDefaultCacheMemoryUtils());
	}

	/**
	 * The expiry argument is passed through unchanged to CacheMemoryUtils.
	 */
	public static void put(final String key, final Object value,
	                       final int saveTimeInSecond) {
		put(key, value, saveTimeInSecond, getDefaultCacheMemoryUtils());
	}

	public static <T> T get(final String key) {
		return get(key, getDefaultCacheMemoryUtils());
	}

	public static <T> T get(final String key, final T defaultValue) {
		return get(key, defaultValue, getDefaultCacheMemoryUtils());
	}

	public static int getCacheCount() {
		return getCacheCount(getDefaultCacheMemoryUtils());
	}

	public static Object remove(final String key) {
		return remove(key, getDefaultCacheMemoryUtils());
	}

	public static void clear() {
		clear(getDefaultCacheMemoryUtils());
	}
	public static void put(final String key,
	                       final Object value, CacheMemoryUtils cacheMemoryUtils) {
		cacheMemoryUtils.put(key, value);
	}

	public static void put(final String key, final Object value,
	                       final int saveTimeInSecond, CacheMemoryUtils cacheMemoryUtils) {
		cacheMemoryUtils.put(key, value, saveTimeInSecond);
	}

	public static <T> T get(final String key, CacheMemoryUtils cacheMemoryUtils) {
		return cacheMemoryUtils.get(key);
	}

	public static <T> T get(final String key, final T defaultValue, CacheMemoryUtils cacheMemoryUtils) {
		return cacheMemoryUtils.get(key, defaultValue);
	}

	public static int getCacheCount(CacheMemoryUtils cacheMemoryUtils) {
		return cacheMemoryUtils.getCacheCount();
	}

	public static Object remove(final String key, CacheMemoryUtils cacheMemoryUtils) {
		return cacheMemoryUtils.remove(key);
	}

	public static void clear(CacheMemoryUtils cacheMemoryUtils) {
		cacheMemoryUtils.clear();
	}

	private static CacheMemoryUtils getDefaultCacheMemoryUtils() {
		// The fallback is looked up on each call and never stored, so the field stays null until
		// it is set explicitly.
		return (sDefaultCacheMemoryUtils==null)?CacheMemoryUtils.getInstance():sDefaultCacheMemoryUtils;
	}
}
