/*
 * Sends changed profile fields to the server and, once the server accepts them, copies the same
 * fields onto the current user held by UserManager. editProfile adds every entry of the caller's
 * map as a request parameter. The same map is later passed to updateProfile, so a key changes the
 * local user only if it matches one of the names updateProfile handles. The server's Result is
 * posted on both success and error.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EditProfileViewModel extends ViewModel {
    /**
     * Carries the server's Result for each online attempt, whether it succeeded or failed.
     */
    private MutableLiveData<Result> profileLiveData = new MutableLiveData<>();

    public MutableLiveData<Result> getProfileLiveData() {
        return profileLiveData;
    }

    /**
     * params is final because the anonymous callback reads it after the request completes.
     * Example: {nickname: A, bio: B} becomes two request parameters with those names and values.
     */
    public void editProfile(final HashMap<String , String> params) {
        Request request = ApiService.post("/api/zone/update/optional-profile");
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            request.addParam(key, params.get(key));
        }
        request.responseType(new TypeReference<Result>() {
        }.getType());
        if (NetworkUtils.isConnected()) {
            request.cacheStrategy(Request.NET_CACHE)
                    .execute(new JsonCallback<Result>() {
                        @Override
                        public void onSuccess(ApiResponse<Result> response) {
                            super.onSuccess(response);
                            // The local user is updated before the Result is posted, so an
                            // observer reacting to it already finds the new values in UserManager.
                            updateProfile(params);
                            profileLiveData.postValue(response.body);
                        }

                        @Override
                        public void onError(final ApiResponse<Result> response) {
                            super.onError(response);
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastProxy.showShort(response.message);
                                    // The error body is posted as well, so observers are told
                                    // about failed attempts too.
                                    profileLiveData.postValue(response.body);
                                }
                            });
                        }
                    });

        } else {
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<Result>() {
                @Override
                public void onCacheSuccess(ApiResponse<Result> response) {
                    super.onCacheSuccess(response);
                    // Offline the server is not reached, so the edit is neither applied locally nor
                    // reported as saved.
                    ToastProxy.showShort("请检查网络连接");
                }
            });
        }
    }

    /**
     * Copies the recognised keys from params onto the current user and saves it once through
     * UserManager.update after every key has been applied. Keys outside the five handled cases
     * were still sent to the server but leave the local user unchanged.
     */
    private void updateProfile(Map<String, String> params){
        User user = UserManager.get().getUser();
        for (String key : params.keySet()) {
            switch (key) {
                case "avatar":
                    user.avatar = params.get(key);
                    break;
                case "nickname":
                    user.nickname = params.get(key);
                    break;
                case "birthday":
                    user.birthday = params.get(key);
                    break;
                case "gender":
                    // Only male or female also sets gender_name; any other value keeps the old
                    // gender_name, while gender itself is still overwritten. The gender value must
                    // not be null, because equals is called on it.
                    if(params.get(key).equals("male")){
                        user.gender_name = "男";
                    } else if(params.get(key).equals("female")){
                        user.gender_name = "女";
                    }
                    user.gender = params.get(key);
                    break;
                case "bio":
                    user.bio = params.get(key);
                    break;
                default:
                    break;
            }
        }
        UserManager.get().update(user);
    }
}
