/*
 * Shows picked media items in a RecyclerView. Each row loads the item's path into an image view
 * and has a clear button that removes that item from the shared list and redraws every row.
 * mInflater, mList and mContext come from BaseRcvAdapter.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.app.helper.GlideEngine;
import com.cyvedor.gurus.databinding.LayoutItemUploadPicBinding;
import com.cyvedor.libcommon.adapter.BaseRcvAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadImgAdapter extends BaseRcvAdapter<LocalMedia> {

    public UploadImgAdapter(Context context, List<LocalMedia> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflated with no parent ViewGroup, so the binding's root is created detached and the
        // RecyclerView attaches it itself.
        LayoutItemUploadPicBinding binding = LayoutItemUploadPicBinding.inflate(mInflater);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindVH(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position).getPath(), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding mBinding;

        public ViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            mBinding = binding;
        }

        public void bindData(String path, final int position) {
            LayoutItemUploadPicBinding binding = (LayoutItemUploadPicBinding) mBinding;
            // The image is loaded through GlideEngine using the adapter's context and the path
            // taken from the LocalMedia item in onBindVH.
            GlideEngine.createGlideEngine().loadImage(mContext, path, binding.pic);
            binding.clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed from the same list the adapter reads from. A full
                    // notifyDataSetChanged then rebinds every row, so each row's listener is set
                    // again with its current position.
                    mList.remove(position);
                    UploadImgAdapter.super.notifyDataSetChanged();
                }
            });
        }

    }
}
