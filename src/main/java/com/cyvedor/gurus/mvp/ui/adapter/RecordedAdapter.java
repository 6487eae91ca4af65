/*
 * Shows a collapsible course catalogue as one flat list: mList mixes Recorded groups with the
 * Chapters of each expanded group placed right after it, and getItemViewType picks the layout by
 * the item's class. Tapping a group splices its chapters into mList or takes them out. Tapping a
 * chapter acts on its status and moves one highlight shared by all holders through selectedChapter
 * and selectedRoot.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.databinding.LayoutItemCatalogBinding;
import com.cyvedor.gurus.databinding.LayoutItemRecordedBinding;
import com.cyvedor.gurus.mvp.model.info.Chapters;
import com.cyvedor.gurus.mvp.model.info.Recorded;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.libcommon.adapter.RecyclerViewAdapterHelper;
import com.cyvedor.libcommon.utils.AdaptScreenUtils;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;

import java.util.List;

public class RecordedAdapter extends RecyclerViewAdapterHelper<Object> {
    public static final int GROUP = 0;
    public static final int CHILD = 1;

    protected LayoutInflater inflater;
    protected Context mContext;
    private String channelID;
    /**
     * Used at click time to find where the tapped group sits now, because the group listener is
     * attached once per holder and rows shift as chapters are inserted or removed.
     */
    private RecyclerView mRecyclerView;
    private OnClickItemListener mListener;
    private View selectedRoot;
    /** The highlighted chapter; a row's view is reused for other chapters as the list changes. */
    private Chapters selectedChapter;

    public RecordedAdapter(Context context, RecyclerView recyclerView, List<Object> data, OnClickItemListener onClickItemListener) {
        super(context, data);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mRecyclerView = recyclerView;
        mListener = onClickItemListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Any item that is not a Recorded gets CHILD, so only GROUP or CHILD is returned, and
        // bindData later casts those items to Chapters.
        if (mList.get(position) instanceof Recorded) {
            return GROUP;
        } else {
            return CHILD;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        switch (viewType) {
            case GROUP:
                binding = LayoutItemCatalogBinding.inflate(inflater);
                //设置 margin
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives group rows a 20 pt inset on each side, converted to pixels for the current
                // screen; chapter rows get no layout params here.
                layoutParams.leftMargin = AdaptScreenUtils.pt2Px(20);
                layoutParams.rightMargin = AdaptScreenUtils.pt2Px(20);
                binding.getRoot().setLayoutParams(layoutParams);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //展开或收起章节子项
                        int itemPosition = mRecyclerView.getChildAdapterPosition(v);
                        Recorded recorded = (Recorded) mList.get(itemPosition);
                        List<Chapters> chapters = recorded.chapters;
                        boolean expand = recorded.isExpand;
                        // Expanding numbers the chapters from 1 and inserts them right after the
                        // group: a group at position 2 with 3 chapters puts them at positions 3, 4
                        // and 5 with index 1, 2 and 3. The expand flag lives on the Recorded
                        // object, so it survives rebinding.
                        if (!expand) {
                            recorded.isExpand = true;
                            for (int i = 0; i < chapters.size(); i++) {
                                Chapters chapter = chapters.get(i);
                                chapter.index = i+1;
                            }
                            mList.addAll(itemPosition + 1, chapters);
                            notifyItemRangeInserted(itemPosition+1, chapters.size());
                        } else {
                            recorded.isExpand = false;
                            // Collapsing removes the chapter objects from mList wherever equals
                            // matches them, then reports a removed range that starts just after
                            // the group and spans the chapter count, matching the rows that
                            // expansion inserted.
                            mList.removeAll(chapters);
                            notifyItemRangeRemoved(itemPosition+1, chapters.size());
                        }
                    }
                });
                break;
            case CHILD:
                binding = LayoutItemRecordedBinding.inflate(inflater);
                break;
        }
        if (binding == null) {
            return null;
        }
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(mList.get(position), position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public ViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            mBinding = binding;
        }

        public void bindData(Object data, int position) {
            if (mBinding instanceof LayoutItemCatalogBinding) {
                LayoutItemCatalogBinding mBinding = (LayoutItemCatalogBinding) this.mBinding;
                mBinding.setInfo((Recorded) data);
            } else if (mBinding instanceof LayoutItemRecordedBinding) {
                LayoutItemRecordedBinding binding = (LayoutItemRecordedBinding) mBinding;
                Chapters chapter = (Chapters) data;
                binding.setInfo(chapter);
                // status drives the row: "notnow" disables it, "living" opens the live room,
                // "gone" asks the listener to play pro_video_id, and any other enabled status only
                // moves the highlight. status must be non-null.
                if (chapter.status.equals("notnow")) {
                    binding.recordedContainer.setEnabled(false);
                } else {
                    binding.recordedContainer.setEnabled(true);
                    binding.recordedContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chapter.status.equals("living")) {
                                if (null != mListener)
                                    mListener.onClickLive();
                                // Fills Polyv's global viewer settings from the logged-in user in
                                // UserManager before launching; they are set even when the network
                                // check below fails.
                                PolyvVClassGlobalConfig.userId = "POLYV_USER_ID";
                                PolyvVClassGlobalConfig.viewerId = String.valueOf(UserManager.get().getUserId());
                                PolyvVClassGlobalConfig.username = UserManager.get().getUser().nickname;
                                if (NetworkUtils.isConnected()){
                                    // channelID comes from setChannelID, so it must be set before
                                    // a live chapter is tapped, or the live room receives null.
                                    PolyvCloudClassHomeActivity.startActivityForLive((Activity) mContext,channelID,"POLYV_USER_ID",chapter.topic_name,true);
                                }else {
                                    ToastProxy.showShort("请检查网络连接");
                                }
                            } else if (chapter.status.equals("gone")) {
                                if (null != mListener)
                                    mListener.onClickRecorded(chapter.pro_video_id);
                            }
                            // selectedRoot holds the row last bound to the highlighted chapter.
                            if (selectedRoot != null) {
                                selectedRoot.setBackgroundResource(R.color.white);
                            }
                            // The old row is reset to white first so that the highlight moves
                            // rather than piles up; also storing the chapter lets a later bind
                            // restore the highlight on whichever view shows that chapter.
                            binding.getRoot().setBackgroundResource(R.color.c4);
                            selectedRoot = binding.getRoot();
                            selectedChapter = chapter;
                        }
                    });
                }
                // Until a chapter is tapped, the chapter at adapter position 1 gets the default
                // highlight. Every bind sets the row's background from the highlighted chapter.
                if (selectedChapter == null && position == 1) {
                    selectedChapter = chapter;
                }
                binding.getRoot().setBackgroundResource(chapter == selectedChapter ? R.color.c4 : R.color.white);
                if (chapter == selectedChapter) {
                    // Recycling can move the highlighted chapter onto a different view, so
                    // selectedRoot is repointed here so that the next tap clears the right row.
                    selectedRoot = binding.getRoot();
                }
            }
        }
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    /**
     * onClickLive fires before the live room opens; onClickRecorded receives the video id of a
     * "gone" chapter.
     */
    public interface OnClickItemListener {
        void onClickLive();

        void onClickRecorded(String videoId);

    }
}
