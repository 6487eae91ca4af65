package com.cyvedor.libnetwork;

/**
 * 请求回调，在后台线程回调；未指定 responseType 时，数据按本类的泛型参数解析
 */
public abstract class JsonCallback<T> {

    public void onSuccess(ApiResponse<T> response) {
    }

    public void onError(ApiResponse<T> response) {
    }

    public void onCacheSuccess(ApiResponse<T> response) {
    }
}
