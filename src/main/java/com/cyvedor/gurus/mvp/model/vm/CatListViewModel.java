/*
 * Fetches one page of courses for a chosen category and publishes it through a LiveData that the
 * view observes. loadCourseInfo keeps the page number as state across calls. A call with init true
 * restarts it at 1, and any other call moves it on by one before the request is built. When a
 * connection exists the request goes to the network under NET_CACHE; otherwise it is served only
 * from cache. Each result replaces the LiveData value, so the value posted is only the page just
 * loaded.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.CatListInfo;
import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

import java.util.ArrayList;
import java.util.List;

public class CatListViewModel extends ViewModel {
    private MutableLiveData<List<Course>> courseLiveData = new MutableLiveData<>();
    /**
     * Page number sent with the next request; it starts at 1 and only loadCourseInfo changes it.
     */
    private int page = 1;

    public MutableLiveData<List<Course>> getCourseData() {
        return courseLiveData;
    }

    /**
     * category must not be null, because equals is called on it. Example: calling with init true
     * and then twice with false asks for pages 1, 2 and 3.
     */
    public void loadCourseInfo(String category, boolean init) {
        if (init) {
            page = 1;
        } else {
            page++;
        }
        Request request = ApiService.post("/api/proCourseAll")
                .addParam("page", page);
        // The 全部 option sends no tag parameter, so no category filter is applied to the request.
        if (!category.equals("全部")) {
            request.addParam("tag", category);
        }
        request.responseType(new TypeReference<CatListInfo>() {
        }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE)
                    .execute(new JsonCallback<CatListInfo>() {
                        @Override
                        public void onSuccess(ApiResponse<CatListInfo> response) {
                            super.onSuccess(response);
                            // postValue may be called from any thread, so the network callback can
                            // update the LiveData directly.
                            courseLiveData.postValue(response.body.course);
                        }

                        @Override
                        public void onError(final ApiResponse<CatListInfo> response) {
                            super.onError(response);
                            // On failure an empty list is posted rather than null, and the message
                            // is passed through ApiResponse.getConvertMsg before it is shown.
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    courseLiveData.postValue(new ArrayList<Course>());
                                    ToastProxy.showShort(ApiResponse.getConvertMsg(response.message));
                                }
                            });
                        }
                    });

        } else {
            // Offline, this callback overrides only onCacheSuccess, so it posts only on a cache
            // hit.
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<CatListInfo>() {
                @Override
                public void onCacheSuccess(ApiResponse<CatListInfo> response) {
                    super.onCacheSuccess(response);
                    courseLiveData.postValue(response.body.course);
                }
            });
        }
    }
}
