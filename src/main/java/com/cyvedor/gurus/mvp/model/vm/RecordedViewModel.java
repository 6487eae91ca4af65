/*
 * Loads the section outline of a course by id and publishes it through outlineLiveData. The
 * connection state checked at call time chooses between a NET_CACHE request and a cache-only read,
 * and only the connected path shows error toasts.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.PostRequest;
import com.cyvedor.libnetwork.Request;

public class RecordedViewModel extends ViewModel {
    private MutableLiveData<CourseOutlineInfo> outlineLiveData = new MutableLiveData<>();

    public MutableLiveData<CourseOutlineInfo> getOutlineData() {
        return outlineLiveData;
    }
    /**
     * Online and offline take different paths. Connected uses NET_CACHE with success and
     * error handling; offline uses CACHE_ONLY and posts only a cache hit.
     */
    public void loadOutlineInfo(String id) {
        // An id of "12" requests /api/procourse/section/12; String.format turns a null id into
        // "null".
        PostRequest request = (PostRequest) ApiService.post(String.format("/api/procourse/section/%s",id))
                .responseType(new TypeReference<CourseOutlineInfo>() {
                }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE).execute(new JsonCallback<CourseOutlineInfo>() {
                @Override
                public void onSuccess(ApiResponse<CourseOutlineInfo> response) {
                    // super.onSuccess runs before the body is published, and the body is posted
                    // whether or not it is null.
                    super.onSuccess(response);
                    outlineLiveData.postValue(response.body);
                }

                @Override
                public void onError(ApiResponse<CourseOutlineInfo> response) {
                    super.onError(response);
                    // Wrapping the toast in Utils.runOnUiThread keeps the Toast call on the main
                    // thread, whichever thread delivers onError.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastProxy.showShort(response.message);
                        }
                    });
                }
            });
        } else {
            // Without a network only onCacheSuccess is handled. If nothing is posted there,
            // outlineLiveData keeps its old value and no message appears.
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<CourseOutlineInfo>() {
                @Override
                public void onCacheSuccess(ApiResponse<CourseOutlineInfo> response) {
                    // The cached body is posted to the same LiveData as network results, so
                    // observers cannot tell a cached outline from a fresh one.
                    super.onCacheSuccess(response);
                    outlineLiveData.postValue(response.body);
                }
            });
        }
    }
}
