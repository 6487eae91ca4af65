/*
 * Callback with empty default methods, so subclasses override only the outcomes they need.
 */
package com.cyvedor.libnetwork;

/**
 * Callback of a request, called on a background thread. Without a responseType the data is parsed
 * as this class's type argument.
 */
public abstract class JsonCallback<T> {

    public void onSuccess(ApiResponse<T> response) {
    }

    public void onError(ApiResponse<T> response) {
    }

    public void onCacheSuccess(ApiResponse<T> response) {
    }
}
