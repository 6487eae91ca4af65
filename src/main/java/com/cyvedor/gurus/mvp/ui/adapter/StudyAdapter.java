/*
 * Shows StudyListInfo.DataBean entries in a paged list with LayoutItemStudyBinding rows. The diff
 * callback passed to AbsPagedListAdapter matches rows by id and rebinds them only when equals
 * reports changed content. Each bind pushes the entry into the layout and makes the row open
 * RecordedActivity for that entry.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.databinding.LayoutItemStudyBinding;
import com.cyvedor.gurus.mvp.model.info.StudyListInfo;
import com.cyvedor.gurus.mvp.ui.activity.RecordedActivity;
import com.cyvedor.libcommon.adapter.AbsPagedListAdapter;

public class StudyAdapter extends AbsPagedListAdapter<StudyListInfo.DataBean, StudyAdapter.ViewHolder> {


    protected LayoutInflater inflater;
    protected Context mContext;

    /**
     * The context is stored for the row click, which casts it to Activity, so the adapter must be
     * created from an Activity.
     */
    public StudyAdapter(Context context) {
        super(new DiffUtil.ItemCallback<StudyListInfo.DataBean>() {
            @Override
            public boolean areItemsTheSame(StudyListInfo.DataBean oldItem, StudyListInfo.DataBean newItem) {
                // Entries with equal id count as one row, so when a refreshed page changes other
                // fields, those rows are updated in place rather than removed and reinserted.
                return newItem.id == oldItem.id;
            }

            @Override
            public boolean areContentsTheSame(StudyListInfo.DataBean oldItem, StudyListInfo.DataBean newItem) {
                return newItem.equals(oldItem);
            }
        });
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    protected ViewHolder onCreateViewHolder2(@NonNull ViewGroup parent, int viewType) {
        LayoutItemStudyBinding itemBinding = LayoutItemStudyBinding.inflate(inflater);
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

        public void bindData(StudyListInfo.DataBean item) {
            LayoutItemStudyBinding mBinding = (LayoutItemStudyBinding) this.mBinding;
            mBinding.setInfo(item);
            // Sends the entry's id as a string, together with its title; the handler is replaced
            // on every bind, so a recycled row always opens the entry it currently shows.
            mBinding.itemContainer.setOnClickListener(v -> {
                RecordedActivity.start((Activity) mContext, String.valueOf(item.id), item.title);
            });
        }
    }
}
