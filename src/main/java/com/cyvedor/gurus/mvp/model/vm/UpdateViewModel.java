/*
 * Requests Android version information from /api/version/android and publishes the full
 * Result<UpdateInfo> through liveData, or shows the error message as a toast.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.UpdateInfo;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.PostRequest;

public class UpdateViewModel extends ViewModel {
    private MutableLiveData<Result<UpdateInfo>> liveData = new MutableLiveData<>();

    public MutableLiveData<Result<UpdateInfo>> getLiveData() {
        return liveData;
    }

    /**
     * Each call sends a new request. Nothing here compares versions, so observers receive the raw
     * Result and decide from it.
     */
    public void check4Update() {
        PostRequest request = (PostRequest) ApiService.post("/api/version/android")
                .responseType(new TypeReference<Result<UpdateInfo>>() {
                }.getType());
        request.execute(new JsonCallback<Result<UpdateInfo>>() {
            @Override
            public void onSuccess(ApiResponse<Result<UpdateInfo>> response) {
                liveData.postValue(response.body);
            }

            @Override
            public void onError(ApiResponse<Result<UpdateInfo>> response) {
                // On failure liveData keeps its previous value, so an earlier result stays visible
                // to observers.
                ToastProxy.showShort(response.message);
            }
        });
    }
}
