/*
 * Holds the LiveData of a paged list built from a subclass's DataSource, with pages of 10 and a
 * first load of 12 starting at key 0. The factory reuses the cached source until it is invalidated
 * and then asks the subclass for a new one. The boundary callback posts whether the list had
 * anything, which AbsListFragment uses to stop its spinner and show or hide the empty view.
 */
package com.cyvedor.gurus.mvp.abs;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

/**
 * ViewModel of a paged list. Subclasses give the data source; this class holds the paging config,
 * the PagedList and its boundary callback.
 */
public abstract class AbsListViewModel<T> extends ViewModel {
    protected PagedList.Config config;
    private DataSource dataSource;
    private final LiveData<PagedList<T>> pageData;
    private final MutableLiveData<Boolean> boundaryPageData = new MutableLiveData<>();

    /**
     * Returns the cached source while it is valid. After it is invalidated, for example on
     * refresh, the next create call builds a new one through createDataSource.
     */
    private final DataSource.Factory factory = new DataSource.Factory() {
        @NonNull
        @Override
        public DataSource create() {
            if (dataSource == null || dataSource.isInvalid()) {
                dataSource = createDataSource();
            }
            return dataSource;
        }
    };

    /** Whether the list has anything: false when the first load is empty, true when its end is reached. */
    private final PagedList.BoundaryCallback<T> callback = new PagedList.BoundaryCallback<T>() {
        @Override
        public void onZeroItemsLoaded() {
            boundaryPageData.postValue(false);
        }

        @Override
        public void onItemAtEndLoaded(@NonNull T itemAtEnd) {
            boundaryPageData.postValue(true);
        }
    };

    @SuppressWarnings("unchecked")
    public AbsListViewModel() {
        // Pages of 10 items; the first load asks for 12.
        config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(12)
                .build();
        // The initial key is the Integer 0, so subclass data sources must use Integer keys.
        pageData = new LivePagedListBuilder<Integer, T>(factory, config)
                .setInitialLoadKey(0)
                .setBoundaryCallback(callback)
                .build();
    }

    public abstract DataSource createDataSource();

    public LiveData<PagedList<T>> getPageData() {
        return pageData;
    }

    /**
     * Returns null until the paged list has asked the factory for its first source.
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    public LiveData<Boolean> getBoundaryPageData() {
        return boundaryPageData;
    }
}
