/*
 * Builds a paged list screen on top of the shared refresh layout. onCreateView wires
 * pull-to-refresh and load-more to this fragment, installs the subclass's adapter, and gets the
 * ViewModel whose class is the second type argument of the concrete subclass. New pages flow into
 * submitList and boundary events into finishRefresh, which both end the refresh or load spinner
 * and toggle the empty view. The onRefresh and onLoadMore callbacks are left to subclasses.
 */
package com.cyvedor.gurus.mvp.abs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.databinding.LayoutRefreshViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.ParameterizedType;

/**
 * A paged list screen with pull to refresh and load more, showing the empty view while the list is
 * empty. Its ViewModel's type is the subclass's second type argument.
 */
public abstract class AbsListFragment<T, M extends AbsListViewModel<T>> extends Fragment implements OnRefreshLoadMoreListener {
    protected LayoutRefreshViewBinding binding;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PagedListAdapter adapter;
    protected M mViewModel;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutRefreshViewBinding.inflate(inflater, container, false);
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // getAdapter is called once per view creation, and the same adapter receives every
        // submitted list.
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);

        // The concrete fragment must extend AbsListFragment directly with real type arguments, or
        // this cast or the index-1 lookup fails. Example: extending AbsListFragment<Course,
        // CourseViewModel> yields CourseViewModel.class.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<M> modelClass = (Class<M>) type.getActualTypeArguments()[1];
        // Scoped to this fragment, so the same ViewModel and its data outlive a recreated view.
        mViewModel = new ViewModelProvider(this).get(modelClass);
        mViewModel.getPageData().observe(this, this::submitList);
        mViewModel.getBoundaryPageData().observe(this, this::finishRefresh);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    public void submitList(PagedList<T> result) {
        // An empty result is not handed to the adapter, so the adapter keeps showing its previous
        // items.
        if (result.size() > 0) {
            adapter.submitList(result);
        }
        finishRefresh(result.size() > 0);
    }

    /** Ends a running refresh or load-more; the empty view shows while the list has nothing. */
    public void finishRefresh(boolean hasData) {
        PagedList currentList = adapter.getCurrentList();
        // Example: the new result is empty but the adapter still holds 5 items, so hasData becomes
        // true and the empty view stays hidden.
        hasData = hasData || (currentList != null && currentList.size() > 0);
        // Only the spinner that is actually running is finished: refresh is checked first, then
        // load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        binding.emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    public abstract PagedListAdapter getAdapter();
}
