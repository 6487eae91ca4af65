/*
 * Shows Course entries in a paged list whose rows use LayoutItemHomeBinding. The diff callback
 * given to AbsPagedListAdapter keys rows on course id and rebinds a row only when equals reports a
 * change. Each bind pushes the course into the binding and wires two taps: the more button opens
 * CategoryActivity for the course's subject, and the whole row opens ProCourseActivity for that
 * course.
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

import com.cyvedor.gurus.databinding.LayoutItemHomeBinding;
import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.gurus.mvp.ui.activity.CategoryActivity;
import com.cyvedor.gurus.mvp.ui.activity.ProCourseActivity;
import com.cyvedor.libcommon.adapter.AbsPagedListAdapter;

public class HomeAdapter extends AbsPagedListAdapter<Course, HomeAdapter.ViewHolder> {

    protected LayoutInflater inflater;
    protected Context mContext;
    /**
     * The context is kept for the click handlers, which cast it to Activity, so the adapter must
     * be built with an Activity context; the inflater is derived from it once.
     */
    public HomeAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Course>() {
            @Override
            public boolean areItemsTheSame(Course oldItem, Course newItem) {
                // Two courses with the same id count as the same row even if other fields differ,
                // so DiffUtil updates or moves that row instead of removing and reinserting it.
                return newItem.id == oldItem.id;
            }

            @Override
            public boolean areContentsTheSame(Course oldItem, Course newItem) {
                return newItem.equals(oldItem);
            }
        });
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    protected ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        LayoutItemHomeBinding itemBinding = LayoutItemHomeBinding.inflate(inflater);
        return new ViewHolder(itemBinding.getRoot(),itemBinding);
    }

    @Override
    protected void onBindViewHolder2(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ViewDataBinding mBinding;
        public ViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.mBinding = binding;
        }

        public void bindData(Course item) {
            LayoutItemHomeBinding mBinding = (LayoutItemHomeBinding) this.mBinding;
            mBinding.setInfo(item);
            mBinding.pic.bindData(0, 0, 0, item.posters.cover);
            mBinding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CategoryActivity.start((Activity) mContext,item.subject);
                }
            });
            mBinding.itemContainer.setOnClickListener(v-> ProCourseActivity.start((Activity) mContext,String.valueOf(item.id), item.posters.cover,item.begins_period));
        }

    }
}
