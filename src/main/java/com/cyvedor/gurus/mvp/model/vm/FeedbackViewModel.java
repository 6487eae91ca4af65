/*
 * Submits a feedback message with screenshot URLs and contact details, tagged with the app
 * version, and posts the server's Result to a LiveData. No connectivity check is made and no cache
 * strategy is set, so every call goes straight to execute.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.libcommon.utils.AppUtils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;

public class FeedbackViewModel extends ViewModel {
    private MutableLiveData<Result> liveData = new MutableLiveData<>();

    public MutableLiveData<Result> getLiveData() {
        return liveData;
    }

    public void feedback(String urls, String content, String contact) {
        // urls is sent as one string under screenshots. The browser field is "app-v" followed by
        // the version name, for example app-v1.2.0 for version 1.2.0.
        ApiService.post("/api/common/feedback")
                .addParam("screenshots", urls).addParam("content", content)
                .addParam("contact", contact).addParam("from", "app")
                .addParam("browser", "app-v" + AppUtils.getAppVersionName())
                .responseType(new TypeReference<Result>() {
        }.getType()).execute(new JsonCallback<Result>() {
            @Override
            public void onSuccess(ApiResponse<Result> response) {
                liveData.postValue(response.body);
            }

            @Override
            public void onError(ApiResponse<Result> response) {
                // The error path shows the message and still posts the body, so observers receive
                // a value for both outcomes.
                ToastProxy.showShort(response.message);
                liveData.postValue(response.body);
            }
        });
    }
}
