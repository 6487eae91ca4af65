/*
 * Base class for view models that hold one LiveData value and fill it from a Request whose reply
 * is parsed through JsonCallback. loadInfo picks a cache strategy from the connection state and
 * passes network replies to onLoadSuccess and cached replies to onLoadCacheSuccess. Subclasses
 * decide what goes into mData. Errors on the online path show a short toast; the offline path
 * handles only cache success.
 */
package com.cyvedor.gurus.mvp.abs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.libcommon.utils.NetworkUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

public abstract class AbsViewModel<T> extends ViewModel {
    protected MutableLiveData<T> mData = new MutableLiveData<>();

    // 提供数据给ui层次去展示
    public MutableLiveData<T> getData() {
        return mData;
    }

    /**
     * Network state is checked once, when the call is made. Online calls use cache strategy NET_CACHE
     * and report errors; offline calls use CACHE_ONLY.
     */
    protected <R> void loadInfo(Request request, final Class<R> clazz) {
        if (NetworkUtils.isConnected()) {
            //有网时从网络加载
            request.cacheStrategy(Request.NET_CACHE).execute(new JsonCallback<R>() {
                @Override
                public void onSuccess(ApiResponse<R> response) {
                    super.onSuccess(response);
                    // The hook receives mData itself rather than a value, so the subclass must
                    // store the result. If the hook can run off the main thread, it has to use
                    // postValue, because setValue throws there.
                    onLoadSuccess(mData, response);
                }

                @Override
                public void onError(final ApiResponse<R> response) {
                    super.onError(response);
                    // Showing the toast through Utils.runOnUiThread keeps it working whichever
                    // thread delivers the error.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastProxy.showShort(response.message);

                        }
                    });
                }
            });
        } else {
            //无网模式下，读取缓存数据
            request.cacheStrategy(Request.CACHE_ONLY).execute(new JsonCallback<R>() {
                @Override
                public void onCacheSuccess(ApiResponse<R> response) {
                    super.onCacheSuccess(response);
                    onLoadCacheSuccess(mData, response);
                }
            });
        }
    }


    /**
     * Both hooks take a raw MutableLiveData and a raw ApiResponse, so neither the class's T nor
     * loadInfo's R is checked by the compiler, and subclasses must cast the response contents
     * themselves.
     */
    public abstract void onLoadCacheSuccess(MutableLiveData data, ApiResponse response);

    public abstract void onLoadSuccess(MutableLiveData data, ApiResponse response);
}
