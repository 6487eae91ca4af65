/*
 * Shows the home course list with a banner header above it. loadHomeInfo fetches courses. Each
 * non-empty course result replaces the list with a single-page PagedList and then asks the
 * ViewModel for banner data. A non-empty banner result then replaces the header view on the
 * AbsPagedListAdapter. Pull-to-refresh repeats the same chain, while load-more is switched off and
 * its callback does nothing. Courses and banners therefore arrive in that order, and the header is
 * rebuilt each time non-empty banner data arrives.
 */
package com.cyvedor.gurus.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.abs.MutableDataSource;
import com.cyvedor.gurus.mvp.model.info.BannerInfo;
import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.gurus.mvp.model.vm.HomeViewModel;
import com.cyvedor.gurus.mvp.ui.adapter.AdsAdapter;
import com.cyvedor.gurus.mvp.ui.adapter.HomeAdapter;
import com.cyvedor.libcommon.adapter.AbsPagedListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Banner banner;
    private AdsAdapter mAdsAdapter;
    private AbsPagedListAdapter mAdapter;
    private HomeViewModel mViewModel;
    private String param;
    private View header;

    public static HomeFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        // Load-more is disabled here, so only pull-to-refresh starts new requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);

        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.getCourseData().observe(getViewLifecycleOwner(), new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> courses) {
                // Banner data is requested only after a non-empty course list. A null or empty
                // course load leaves the current banner header in place and just ends the refresh.
                if (courses != null && courses.size() > 0) {
                    refreshPage(courses);
                    mViewModel.loadBannerInfo();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        //订阅banner数据
        mViewModel.getBannerData().observe(getViewLifecycleOwner(), new Observer<List<BannerInfo>>() {
            @Override
            public void onChanged(List<BannerInfo> bannerInfos) {
                // An empty banner list keeps the current header unchanged.
                if (bannerInfos.size() > 0) {
                    refreshBanner(bannerInfos);
                }
            }
        });
        mViewModel.loadHomeInfo();
    }

    public AbsPagedListAdapter<Course, HomeAdapter.ViewHolder> getAdapter() {
        return new HomeAdapter(getContext());
    }

    /**
     * 轮播图
     */
    public void createBanner(List<BannerInfo> bannerInfos) {
        // Inflated with no parent, so the header root stays detached until refreshBanner gives it
        // to the adapter. The header, banner and AdsAdapter fields are replaced on every call.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_banner, null);
        banner = header.findViewById(R.id.banner);
        banner.setIndicator(new CircleIndicator(getContext()));
        mAdsAdapter = new AdsAdapter(bannerInfos);
        banner.setAdapter(mAdsAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ToastProxy.showShort("点击banner");
            }
        });
        TextView target = header.findViewById(R.id.target);
        target.setText("首页");
    }

    /**
     * Replaces the banner header. When the adapter already holds a header, the header field is
     * taken to be that view and is removed before a new one is built and added, so repeated
     * refreshes do not stack banner headers.
     */
    private void refreshBanner(List<BannerInfo> bannerInfos) {
        if (mAdapter.getHeaderCount() != 0) {
            mAdapter.removeHeaderView(header);
            // The old header, banner and adapter references are dropped so createBanner starts
            // from fresh objects.
            header = null;
            banner = null;
            mAdsAdapter = null;
        }
        createBanner(bannerInfos);
        mAdapter.addHeaderView(header);
    }

    // 刷新页面
    public void refreshPage(List<Course> courses) {
        // A new data source on each refresh discards earlier courses. For 12 courses, page size
        // and load hint are both 12, giving one 12-item page.
        MutableDataSource dataSource = new MutableDataSource();
        dataSource.data.addAll(courses);
        PagedList pagedList = dataSource.buildNewPagedList(new PagedList.Config
                .Builder()
                .setPageSize(courses.size())
                .setInitialLoadSizeHint(courses.size()).build());
        mAdapter.submitList(pagedList);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads courses only; banners follow from the course observer once courses arrive.
        mViewModel.loadHomeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

}
