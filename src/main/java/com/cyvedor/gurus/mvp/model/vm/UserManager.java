/*
 * Keeps the logged-in user for the whole app in one shared instance, restored from CacheManager
 * when it is built and written back on each save. Login state is simply whether a user object is
 * held. refresh and refreshAccBal fetch from the server, send the result through save, and return
 * a new LiveData for each call. When nobody is logged in, both open LoginActivity instead and
 * return the shared user LiveData. save also stores a non-empty token in SPUtils under "token" and
 * pushes the user to that shared LiveData.
 */
package com.cyvedor.gurus.mvp.model.vm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvedor.gurus.mvp.model.info.AccBalInfo;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.info.Userinfo;
import com.cyvedor.gurus.mvp.ui.activity.LoginActivity;
import com.cyvedor.libcommon.global.AppGlobals;
import com.cyvedor.libcommon.utils.SPUtils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.cache.CacheManager;

public class UserManager {

    private static final String KEY_CACHE_USER = "cache_user_key";
    private User mUser;
    /**
     * Built eagerly when the class is first used, so the cache read in the constructor happens at
     * that point.
     */
    private static UserManager mUserManager = new UserManager();
    /**
     * Shared stream that save pushes to; login and the not-logged-in paths of both refresh methods
     * return this same instance.
     */
    private MutableLiveData<User> userLiveData;

    public UserManager() {
        userLiveData = new MutableLiveData<>();
        // A null cache leaves mUser null, so the app starts logged out.
        User cache = (User) CacheManager.getCache(KEY_CACHE_USER);
        if (cache != null) {
            mUser = cache;
        }
    }

    public static UserManager get() {
        return mUserManager;
    }

    public void save(User user, String token) {
        mUser = user;
        CacheManager.save(KEY_CACHE_USER, user);
        // The value is posted only while something observes. A user saved with no observers never
        // becomes the LiveData's value, so later observers must read getUser instead.
        if (userLiveData.hasObservers()) {
            userLiveData.postValue(user);
        }
        // A null or empty token keeps the stored one, which is why the refresh paths pass null.
        if (!TextUtils.isEmpty(token)) {
            SPUtils.getInstance().put("token", token);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the application
     * context the refresh methods pass in.
     */
    public LiveData<User> login(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return userLiveData;
    }

    public boolean isLogin() {
        return mUser != null;
    }

    public User getUser() {
        return isLogin() ? mUser : null;
    }

    public long getUserId() {
        // 0 stands for no logged-in user.
        return isLogin() ? mUser.user_id : 0;
    }

    public LiveData<User> refresh() {
        if (!isLogin()) {
            return login(AppGlobals.getApplication());
        }
        MutableLiveData<User> data = new MutableLiveData<>();
        ApiService.get("/api/zone/user/init")
                .execute(new JsonCallback<Userinfo>() {
                    @Override
                    public void onSuccess(ApiResponse<Userinfo> response) {
                        // save stores and caches the fetched user before the per-call LiveData
                        // receives it.
                        save(response.body.user_info, null);
                        data.postValue(getUser());
                    }

                    @Override
                    public void onError(ApiResponse<Userinfo> response) {
                        // The toast is shown through the main-thread executor, and postValue is
                        // used, so neither depends on the thread the callback runs on.
                        ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AppGlobals.getApplication(), response.message, Toast.LENGTH_SHORT).show();
                            }
                        });
                        // A null value tells the caller the refresh failed.
                        data.postValue(null);
                    }
                });
        return data;
    }

    public LiveData<User> refreshAccBal() {
        if (!isLogin()) {
            return login(AppGlobals.getApplication());
        }
        MutableLiveData<User> data = new MutableLiveData<>();
        ApiService.post("/api/fish-ball/account")
                .execute(new JsonCallback<Result<AccBalInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<Result<AccBalInfo>> response) {
                        // Only the balance field is copied from the response onto the held user.
                        // The whole user is then saved again, so the cache and observers see the
                        // new balance.
                        mUser.active_money = response.body.data.active_money;
                        save(mUser, null);
                        data.postValue(getUser());
                    }

                    @Override
                    public void onError(ApiResponse<Result<AccBalInfo>> response) {
                        ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AppGlobals.getApplication(), response.message, Toast.LENGTH_SHORT).show();
                            }
                        });
                        data.postValue(null);
                    }
                });
        return data;
    }

    public void update(User user) {
        save(user, null);
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    public void logout() {
        // Removes the cached user so the next start comes up logged out; the token in SPUtils is
        // left as it was.
        CacheManager.delete(KEY_CACHE_USER, mUser);
        mUser = null;
    }
}
