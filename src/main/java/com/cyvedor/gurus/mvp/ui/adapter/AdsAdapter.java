/*
 * Feeds banner pages to the youth banner library. onCreateHolder inflates layout_item_banner for
 * each page, and onBindView hands that page's BannerInfo to its holder, which loads the picture
 * into the DBImageView with id ads.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.BannerInfo;
import com.cyvedor.gurus.widget.view.DBImageView;
import com.cyvedor.libcommon.utils.ScreenUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class AdsAdapter extends BannerAdapter<BannerInfo, AdsAdapter.ViewHolder> {

    public AdsAdapter(List<BannerInfo> mDatas) {
        super(mDatas);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //itemView 即为 BannerItemView 对应布局
        View itemView = BannerUtils.getView(parent, R.layout.layout_item_banner);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindView(ViewHolder holder, BannerInfo data, int position, int size) {
        holder.bindData(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public DBImageView  iv;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv = view.findViewById(R.id.ads);
        }

        public void bindData(BannerInfo info) {
            // The size comes from the current screen width: the first argument is that width, and
            // the second is 80% of it truncated to int, so a 1080 px screen passes 1080 and 864.
            iv.bindData(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth()*0.8), 0, info.picture);
        }


    }
}
