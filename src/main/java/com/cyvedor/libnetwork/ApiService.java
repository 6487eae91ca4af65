/*
 * Holds the shared client and the base address, and builds GetRequest or PostRequest objects whose
 * addresses are that base joined to a relative path.
 */
package com.cyvedor.libnetwork;

import com.cyvedor.libnetwork.interceptor.EncryptInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry to the network. Every request shares one OkHttpClient with the signing interceptor, and
 * addresses are relative to the baseUrl given to init.
 */
public class ApiService {
    /**
     * Package-private so Request can send every call through it; all three timeouts are ten
     * seconds.
     */
    static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(new EncryptInterceptor())
            .build();

    private static String sBaseUrl;

    public static void init(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    /** The request is raw: the type of its answer comes from responseType or from the callback. */
    public static <T> GetRequest get(String url) {
        // init must run first. The base and url are joined as plain text, so one of them must
        // carry the slash between them.
        return new GetRequest<T>(sBaseUrl + url);
    }

    public static <T> PostRequest post(String url) {
        return new PostRequest<T>(sBaseUrl + url);
    }
}
