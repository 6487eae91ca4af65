package com.cyvedor.libcommon.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 多类型列表适配器基类：子类按 getItemViewType 创建和绑定 ViewHolder
 */
public abstract class RecyclerViewAdapterHelper<T> extends BaseRcvAdapter<T> {

    public RecyclerViewAdapterHelper(Context context, List<T> list) {
        super(context, list);
    }

    public abstract RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        return onCreateMyViewHolder(parent, viewType);
    }

    @Override
    public void onBindVH(RecyclerView.ViewHolder holder, int position) {
        onBindMyViewHolder(holder, position);
    }
}
