/*
 * Loads a course's introduction by id and publishes it through proCourseLiveData, choosing the
 * cache strategy from the connection state at the moment of the call.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.PostRequest;
import com.cyvedor.libnetwork.Request;

public class ProCourseViewModel extends ViewModel {
    private MutableLiveData<ProCourseInfo> proCourseLiveData = new MutableLiveData<>();

    public MutableLiveData<ProCourseInfo> getProCourseData() {
        return proCourseLiveData;
    }

    /**
     * When connected, the request runs with NET_CACHE and the result comes through
     * onSuccess or onError. Offline, it runs with CACHE_ONLY and only cached data is posted.
     */
    public void loadProCourseInfo(String id) {
        // The id is formatted into the path, so an id of "7" requests
        // /api/proCourseIntroduction/7, and a null id becomes the literal text "null".
        PostRequest request = (PostRequest) ApiService.post(String.format("/api/proCourseIntroduction/%s", id))
                .responseType(new TypeReference<ProCourseInfo>() {
                }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE).execute(new JsonCallback<ProCourseInfo>() {
                @Override
                public void onSuccess(ApiResponse<ProCourseInfo> response) {
                    // The superclass handler runs first, then the body is published as it is, with
                    // no null check.
                    super.onSuccess(response);
                    proCourseLiveData.postValue(response.body);
                }

                @Override
                public void onError(ApiResponse<ProCourseInfo> response) {
                    super.onError(response);
                    // The toast is moved onto the UI thread here, whereas the requests in
                    // OrderViewModel show theirs directly from the callback.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastProxy.showShort(response.message);
                        }
                    });
                }
            });
        } else {
            // Only onCacheSuccess is overridden, so every other callback keeps the JsonCallback
            // default. No toast appears from them, and proCourseLiveData is not updated.
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<ProCourseInfo>() {
                @Override
                public void onCacheSuccess(ApiResponse<ProCourseInfo> response) {
                    super.onCacheSuccess(response);
                    proCourseLiveData.postValue(response.body);
                }
            });
        }
    }
}
