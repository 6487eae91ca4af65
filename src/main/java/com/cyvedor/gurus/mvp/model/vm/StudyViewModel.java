/*
 * Loads a list of StudyListInfo.DataBean entries from /api/zone/user/course and publishes it
 * through studyLiveData. The connection state at call time chooses a NET_CACHE request with error
 * toasts or a silent cache-only read.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.StudyListInfo;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

import java.util.List;

public class StudyViewModel extends ViewModel {
    private MutableLiveData<List<StudyListInfo.DataBean>> studyLiveData = new MutableLiveData<>();

    public MutableLiveData<List<StudyListInfo.DataBean>> getStudyData() {
        return studyLiveData;
    }

    /**
     * Connected uses NET_CACHE and reports errors with a toast. Offline uses
     * CACHE_ONLY and posts only cached data, silently.
     */
    public void loadStudyInfo() {
        // The request is kept as the base Request type rather than cast to PostRequest, since only
        // cacheStrategy and execute are called on it.
        Request request = ApiService.post("/api/zone/user/course")
                .responseType(new TypeReference<StudyListInfo>() {
                }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE).execute(new JsonCallback<StudyListInfo>() {
                @Override
                public void onSuccess(ApiResponse<StudyListInfo> response) {
                    super.onSuccess(response);
                    // Only body.data, the list, is posted, so observers get a List rather than the
                    // StudyListInfo wrapper.
                    studyLiveData.postValue(response.body.data);
                }

                @Override
                public void onError(ApiResponse<StudyListInfo> response) {
                    super.onError(response);
                    // The toast goes through Utils.runOnUiThread so it reaches the main thread,
                    // whichever thread delivers onError.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastProxy.showShort(response.message);
                        }
                    });
                }
            });
        } else {
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<StudyListInfo>() {
                @Override
                public void onCacheSuccess(ApiResponse<StudyListInfo> response) {
                    super.onCacheSuccess(response);
                    // This uses the same unwrapping as the network path, so observers see one
                    // shape whether the list came from the network or the cache.
                    studyLiveData.postValue(response.body.data);
                }
            });
        }
    }
}
