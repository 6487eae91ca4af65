/*
 * Shows a paged list of picture URL strings, with one LayoutItemPicBinding row per URL.
 * AbsPagedListAdapter receives a diff callback that compares the strings themselves, and each bind
 * passes the URL to the row's image view through setMatchWidthUrl.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.databinding.LayoutItemPicBinding;
import com.cyvedor.libcommon.adapter.AbsPagedListAdapter;

public class PicsAdapter extends AbsPagedListAdapter<String, PicsAdapter.ViewHolder> {

    protected LayoutInflater inflater;
    protected Context mContext;

    public PicsAdapter(Context context) {
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                // TextUtils.equals treats two nulls as equal and a null against a non-null as
                // unequal, so this identity check tolerates null items.
                return TextUtils.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                // Because an item is its URL, non-null items that match as the same are always
                // equal in content; a changed URL therefore appears as one removal plus one
                // insertion, never as an in-place update.
                return oldItem.equals(newItem);
            }
        });
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    protected ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        LayoutItemPicBinding itemBinding = LayoutItemPicBinding.inflate(inflater);
        return new ViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public ViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.mBinding = binding;
        }

        public void bindData(String url) {
            LayoutItemPicBinding mBinding = (LayoutItemPicBinding) this.mBinding;
            mBinding.pic.setMatchWidthUrl(url);
        }
    }
}
