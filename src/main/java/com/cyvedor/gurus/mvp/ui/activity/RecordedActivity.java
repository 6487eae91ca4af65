/*
 * Plays a course's recorded lessons. onCreate starts loading the outline for the intent's course
 * id, and refreshPage flattens each non-null outline into the datas list that the adapter shares,
 * then starts the first chapter. Tapping a chapter plays its video id in the same player view, and
 * tapping the live item pauses it. The player follows the activity lifecycle: it pauses in
 * onPause, resumes in onResume, is destroyed in onDestroy, and gets first refusal on key presses.
 * A marquee showing the user's phone or, failing that, email is set on the player.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.databinding.ActivityRecordedBinding;
import com.cyvedor.gurus.mvp.model.info.Chapters;
import com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo;
import com.cyvedor.gurus.mvp.model.info.Recorded;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.RecordedViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.adapter.RecordedAdapter;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.zenvavik.polyvplayer.view.PolyvPlayerView;

import java.util.ArrayList;
import java.util.List;

public class RecordedActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityRecordedBinding mBinding;
    private RecyclerView.Adapter mAdapter;
    private RecordedViewModel mViewModel;
    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never replaced. It
     * holds section items and chapter items mixed together in display order.
     */
    private List<Object> datas = new ArrayList<>();
    private PolyvPlayerView player;
    private TextView title;
    private ImageView download;
    private RecyclerView recyclerView;
    private TextView cutOffDate;

    public static void start(Activity activity, String course_id, String title) {
        Intent intent = new Intent(activity, RecordedActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("title", title);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recorded);
        player = mBinding.video;
        title = mBinding.title;
        download = mBinding.download;
        recyclerView = mBinding.recyclerView;
        cutOffDate = mBinding.cutOffDate;
        // recyclerView is assigned above this line because getAdapter hands it to the adapter.
        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);

        mViewModel = ViewModelProviders.of(this).get(RecordedViewModel.class);
        mViewModel.getOutlineData().observe(this, new Observer<CourseOutlineInfo>() {
            @Override
            public void onChanged(CourseOutlineInfo courseOutline) {
                if (courseOutline != null) {
                    refreshPage(courseOutline);
                }
            }
        });

        if (getIntent().hasExtra("title")) {
            title.setText(getIntent().getStringExtra("title"));
        }
        // finish() does not stop onCreate, so the marquee setup below still runs without a course
        // id.
        if (getIntent().hasExtra("course_id")) {
            mViewModel.loadOutlineInfo(getIntent().getStringExtra("course_id"));
        } else {
            ToastProxy.showShort("当前课程为空");
            finish();
        }

        // Phone takes priority over email; when both are empty no marquee is set.
        User user = UserManager.get().getUser();
        if (!TextUtils.isEmpty(user.phone)) {
            player.setMarquee(user.phone);
        } else if (!TextUtils.isEmpty(user.email)) {
            player.setMarquee(user.email);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player sees the key first; only keys it does not consume reach the default handling.
        if (player.onKeyDown(keyCode)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void refreshPage(CourseOutlineInfo courseOutline) {
        mBinding.setInfo(courseOutline);
        List<Recorded> recordedList = courseOutline.data;
        if (recordedList != null && recordedList.size() > 0) {
            datas.clear();

            // The first section is always expanded so its chapters follow it in the list; other
            // sections keep the isExpand value they came with.
            recordedList.get(0).isExpand = true;

            // Flattening example: section A (2 chapters, expanded) and section B (collapsed) give
            // datas = [A, A ch1, A ch2, B], with the chapter index values set to 1 and 2. The
            // index restarts at 1 in each expanded section.
            for (int i = 0; i < recordedList.size(); i++) {
                datas.add(recordedList.get(i));
                if (recordedList.get(i).isExpand) {
                    for (int j = 0; j < recordedList.get(i).chapters.size(); j++) {
                        recordedList.get(i).chapters.get(j).index = j + 1;
                        datas.add(recordedList.get(i).chapters.get(j));
                    }
                }
            }
            ((RecordedAdapter) mAdapter).setChannelID(courseOutline.live_channel);
            // Redraws every row at once, after both datas and the channel id have been updated.
            mAdapter.notifyDataSetChanged();
            // Index 0 is the first section and index 1 is its first chapter, because that section
            // was expanded above. This starts playback of the first chapter, when it has one.
            if (!recordedList.get(0).chapters.isEmpty()) {
                player.setVidAndPlay(((Chapters) datas.get(1)).pro_video_id);
            }
        }
    }


    /**
     * The adapter's click callbacks drive the player: a recorded item plays its video id, and a
     * live item pauses the current video.
     */
    public RecyclerView.Adapter getAdapter() {
        return new RecordedAdapter(this, recyclerView, datas, new RecordedAdapter.OnClickItemListener() {
            @Override
            public void onClickRecorded(String videoId) {
                if (player != null) {
                    player.setVidAndPlay(videoId);
                } else {
                    ToastProxy.showShort("视频初始化失败");
                }
            }

            @Override
            public void onClickLive() {
                if (player != null) {
                    player.pause();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download:

                break;
        }
    }
}
