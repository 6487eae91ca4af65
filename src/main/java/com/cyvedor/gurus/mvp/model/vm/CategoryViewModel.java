/*
 * Loads the list of course category names and publishes it through a LiveData. When a connection
 * exists the request goes to the network under NET_CACHE; otherwise it is served only from cache
 * under CACHE_ONLY. A failed network request only shows a toast, so the LiveData keeps whatever
 * value it held before.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.DatasInfo;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

import java.util.List;

public class CategoryViewModel extends ViewModel {

    /**
     * Holds the latest category names; it has no value until a load succeeds.
     */
    private MutableLiveData<List<String>> catsLiveData = new MutableLiveData<>();

    public MutableLiveData<List<String>> getCatsData() {
        return catsLiveData;
    }

    public void loadCatsInfo() {
        // The response is parsed as DatasInfo<String>, and its data field is the list that gets
        // posted.
        Request request = ApiService.post("/api/proCourseAllTag").responseType(new TypeReference<DatasInfo<String>>() {
        }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE).execute(new JsonCallback<DatasInfo<String>>() {
                @Override
                public void onSuccess(ApiResponse<DatasInfo<String>> response) {
                    super.onSuccess(response);
                    catsLiveData.postValue(response.body.data);
                }

                @Override
                public void onError(final ApiResponse<DatasInfo<String>> response) {
                    super.onError(response);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the success path, the error path posts nothing, and the raw
                            // message is shown without conversion.
                            ToastProxy.showShort(response.message);
                        }
                    });
                }
            });
        } else {
            // Offline, only a cache hit reaches this override and updates catsLiveData.
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<DatasInfo<String>>() {
                @Override
                public void onCacheSuccess(ApiResponse<DatasInfo<String>> response) {
                    super.onCacheSuccess(response);
                    catsLiveData.postValue(response.body.data);
                }
            });
        }
    }
}
