/*
 * Supplies a paged list of catalog items for the home feed, built on the Paging library's
 * item-keyed data source. HomeDataSource passes initial and later loads to loadData, which runs
 * the request synchronously on the calling thread and hands the items to the paging callback. The
 * first initial load also reads the cache and publishes it as a separate PagedList through
 * cacheLiveData. withCache is cleared after that first load, so later loads skip the cache. The
 * loadAfter flag is shared by loadData and the public loadAfter method, so only one manual
 * later-page load runs at a time.
 */
package com.cyvedor.gurus.mvp.model.vm;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PagedList;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.mvp.abs.AbsListViewModel;
import com.cyvedor.gurus.mvp.abs.MutableDataSource;
import com.cyvedor.gurus.mvp.model.info.Catalog;
import com.cyvedor.gurus.mvp.model.info.HomePageInfo;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.Request;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeListViewModel extends AbsListViewModel<Catalog> {

    private String mFeedType;
    /**
     * Receives the cache-built PagedList during the first load, separate from the list the data
     * source feeds.
     */
    private MutableLiveData<PagedList<Catalog>> cacheLiveData = new MutableLiveData<PagedList<Catalog>>();
    /**
     * volatile so that a write made on one loading thread is seen by the next load on another.
     */
    private volatile boolean withCache = true;
    /**
     * Set while a later-page load is running; loadData sets and clears it only for keys above 0.
     */
    private AtomicBoolean loadAfter = new AtomicBoolean(false);

    @Override
    public DataSource createDataSource() {
        return new HomeDataSource();
    }

    /**
     * Item-keyed source whose keys are item hash codes; only forward loading returns items.
     */
    class HomeDataSource extends ItemKeyedDataSource<Integer, Catalog> {

        /**
         * 加载初始化数据的
         */
        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Catalog> callback) {
            Log.e("homeviewmodel", "loadInitial: ");
            loadData(params.requestedInitialKey, params.requestedLoadSize, callback);
            // Cleared once the first initial load returns, so any later initial load goes straight
            // to the network.
            withCache = false;
        }

        /**
         * 向后加载分页
         */
        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Catalog> callback) {
            Log.e("homeviewmodel", "loadAfter: ");
            loadData(params.key, params.requestedLoadSize, callback);
        }

        //往前加载分页的出口
        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Catalog> callback) {
            // Backward loading always ends with an empty page, so the list grows only at its end.
            callback.onResult(Collections.emptyList());
        }

        //这里是确定取哪个字段作为 Key
        @NonNull
        @Override
        public Integer getKey(@NonNull Catalog item) {
            // The key is the item's hash code and is passed to loadData as id. A later page holds
            // the items after the keyed one; only ids above 0 set and clear the in-flight flag
            // there.
            return item.hashCode();
        }
    }

    public MutableLiveData<PagedList<Catalog>> getCacheLiveData() {
        return cacheLiveData;
    }

    public void setFeedType(String feedType) {
        this.mFeedType = feedType;
    }

    /**
     * id is the key of the last loaded item, or 0 for the first page.
     */
    private void loadData(int id, int loadCount, final ItemKeyedDataSource.LoadCallback<Catalog> callback) {
        if (id > 0) {
            //向后加载分页
            loadAfter.set(true);
        }
        Request request = ApiService.post("/api/proCourse")
                .responseType(new TypeReference<HomePageInfo>() {
                }.getType());
        // The cache is read first; onCacheSuccess builds a PagedList from the first outline's
        // items through MutableDataSource using the base class config.
        if (withCache) {
            request.cacheStrategy(Request.CACHE_ONLY);
            request.execute(new JsonCallback<HomePageInfo>() {
                @Override
                public void onCacheSuccess(ApiResponse<HomePageInfo> response) {
                    Log.e("loadData", "onCacheSuccess " + response.toString());
                    MutableDataSource dataSource = new MutableDataSource<>();
                    dataSource.data.addAll(response.body.main_course.get(0).value);
                    PagedList pagedList = dataSource.buildNewPagedList(config);
                    cacheLiveData.postValue(pagedList);
                }
            });
        }
        try {
            if (withCache) {
                // The network call uses a copy of the request, because the original has already
                // been executed with CACHE_ONLY.
                request = request.clone();
            }
            // Example: id 0 uses NET_CACHE, so the response is stored for the next cache read; a
            // key such as 12345 uses NET_ONLY.
            request.cacheStrategy(id == 0 ? Request.NET_CACHE : Request.NET_ONLY);
            HomePageInfo body = (HomePageInfo) request.execute().body;
            // A failed request or an empty body ends the load with no items.
            if (body != null && body.main_course != null) {
                // Only the first outline of main_course is used, so main_course must hold at least
                // one entry.
                List<Catalog> page = body.main_course.get(0).value;
                // The request carries no key, so a later page is what follows the keyed item.
                if (!(callback instanceof ItemKeyedDataSource.LoadInitialCallback)) {
                    // Example: a page A, B, C, D with id equal to B's hash code passes C and D on.
                    // If no item matches, the whole page is passed on.
                    for (int i = 0; i < page.size(); i++) {
                        if (page.get(i).hashCode() == id) {
                            page = page.subList(i + 1, page.size());
                            break;
                        }
                    }
                }
                callback.onResult(page);
                // For later pages, the boundary LiveData is set to true when the page had items
                // and false when it was empty.
                if (id > 0) {
                    ((MutableLiveData) getBoundaryPageData()).postValue(page.size() > 0);
                }
            } else {
                callback.onResult(Collections.emptyList());
            }
            if (id > 0) {
                loadAfter.set(false);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        Log.e("loadData", "loadData: key:" + id);
    }

    /**
     * Loads the items after the one keyed by id outside the paging library's own calls, running
     * loadData on the IO executor. If a load is already running, the callback gets an empty list
     * at once instead of a second request. The final set(false) also clears the flag when id is
     * not above 0, a case where loadData leaves it alone.
     */
    public void loadAfter(int id, ItemKeyedDataSource.LoadCallback<Catalog> callback) {
        if (loadAfter.getAndSet(true)) {
            callback.onResult(Collections.emptyList());
            return;
        }
        ArchTaskExecutor.getIOThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                loadData(id, 1, callback);
                loadAfter.set(false);
            }
        });
    }
}
