/*
 * Describes one HTTP call and runs it, with subclasses supplying generateRequest.
 * execute(callback) fixes the answer type, then on an IO thread calls load, which either reads
 * CacheManager or sends the call through ApiService's client. It then calls exactly one callback
 * method, or none. The parameters feed both the outgoing request and cacheKey.
 */
package com.cyvedor.libnetwork;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.alibaba.fastjson.JSON;
import com.cyvedor.libnetwork.cache.CacheManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

/**
 * One request: its address, parameters, answer type and cache strategy. execute(callback) runs on a
 * background thread and calls back; execute() runs on the calling thread and returns the result.
 */
public abstract class Request<T, R extends Request> implements Cloneable {
    /** Reads the cache only, calling onCacheSuccess when there is an entry. */
    public static final int CACHE_ONLY = 1;
    /** Asks the network only and keeps nothing. */
    public static final int NET_ONLY = 3;
    /** Asks the network and keeps a successful answer for reads while offline. */
    public static final int NET_CACHE = 4;

    protected String mUrl;
    protected LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private Type mType;
    /**
     * Any value other than CACHE_ONLY goes to the network, and only NET_CACHE saves the answer.
     */
    private int mCacheStrategy = NET_ONLY;

    public Request(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R addParam(String key, Object value) {
        // A null value is skipped. A repeated key replaces the earlier value but keeps its first
        // position in the order.
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R responseType(Type type) {
        mType = type;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheStrategy(int cacheStrategy) {
        mCacheStrategy = cacheStrategy;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public void execute(final JsonCallback<T> callback) {
        // The type is fixed here on the calling thread; an explicit responseType wins over the
        // callback's type argument.
        final Type type = mType != null ? mType : callbackType(callback);
        ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse<T> response = load(type);
                if (mCacheStrategy == CACHE_ONLY) {
                    // A cache miss calls nothing at all, neither onCacheSuccess nor onError.
                    if (response.body != null) {
                        callback.onCacheSuccess(response);
                    }
                } else if (response.success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }

    /**
     * Runs on the calling thread and uses only responseType, since there is no callback to read a
     * type from.
     */
    public ApiResponse<T> execute() {
        return load(mType);
    }

    private ApiResponse<T> load(Type type) {
        if (mCacheStrategy == CACHE_ONLY) {
            return readCache(type);
        }
        return loadFromNet(type);
    }

    private static Type callbackType(JsonCallback<?> callback) {
        Type superclass = callback.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            // Works for an anonymous new JsonCallback<User>() {}; a class whose direct superclass
            // is not parameterized falls back to Object.
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private ApiResponse<T> readCache(Type type) {
        ApiResponse<T> response = new ApiResponse<>();
        Object cached = CacheManager.getCache(cacheKey());
        // Only a String counts as a hit, since loadFromNet saves the raw body text; anything else
        // leaves success false and body null.
        if (cached instanceof String) {
            response.success = true;
            response.body = JSON.parseObject((String) cached, type);
        }
        return response;
    }

    private ApiResponse<T> loadFromNet(Type type) {
        ApiResponse<T> response = new ApiResponse<>();
        try (Response netResponse = ApiService.okHttpClient.newCall(generateRequest(new okhttp3.Request.Builder())).execute()) {
            String content = netResponse.body() == null ? "" : netResponse.body().string();
            response.success = netResponse.isSuccessful();
            if (response.success) {
                // If parsing throws, the catch below sets success back to false. Nothing is saved,
                // because the save comes after the parse.
                response.body = JSON.parseObject(content, type);
                if (mCacheStrategy == NET_CACHE) {
                    CacheManager.save(cacheKey(), content);
                }
            } else {
                // An empty error body falls back to the HTTP reason phrase, so a 404 with no body
                // gives a message such as "Not Found".
                response.message = ApiResponse.getConvertMsg(content.isEmpty() ? netResponse.message() : content);
            }
        } catch (IOException | RuntimeException e) {
            response.success = false;
            // Covers timeouts and connection failures as well as bad addresses and unparsable
            // JSON; the exception's message becomes the response message.
            response.message = e.getMessage();
        }
        return response;
    }

    /** The address with its parameters in name order, so equal requests share one cache entry. */
    private String cacheKey() {
        StringBuilder key = new StringBuilder(mUrl);
        for (Map.Entry<String, Object> param : new TreeMap<>(params).entrySet()) {
            // With the address .../list and the parameters size=10 then page=2, the key is
            // .../list?page=2&size=10. An address already holding "?" continues with "&".
            key.append(key.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(param.getValue());
        }
        return key.toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Request clone() throws CloneNotSupportedException {
        Request<T, R> copy = (Request<T, R>) super.clone();
        // super.clone copies fields shallowly, so params is copied to keep addParam on the copy
        // from changing the original.
        copy.params = new LinkedHashMap<>(params);
        return copy;
    }
}
