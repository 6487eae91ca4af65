/*
 * Collects feedback text, a contact and up to three screenshots, picked through MatisseHelper and
 * shown in a three-column grid by UploadImgAdapter over the shared mScreenshots list. On submit
 * with no screenshots, it sends "[]" at once. Otherwise it uploads the picked paths through
 * UploadImageViewModel, and the upload observer passes any result except "error" to
 * FeedbackViewModel.feedback as the screenshots value. A feedback result whose message is
 * "success" shows a toast and closes the screen.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.MatisseHelper;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.databinding.ActivityFeedbackBinding;
import com.cyvedor.gurus.mvp.model.vm.FeedbackViewModel;
import com.cyvedor.gurus.mvp.model.vm.UploadImageViewModel;
import com.cyvedor.gurus.mvp.ui.adapter.UploadImgAdapter;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback screen: the content, a contact and screenshots. The screenshots are uploaded first, then
 * sent with the content under their addresses.
 */
public class FeedbackActivity extends AppCompatActivity {
    private static final int MAX_SCREENSHOTS = 3;

    private ActivityFeedbackBinding mBinding;
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call, as
     * onResult does.
     */
    private final List<LocalMedia> mScreenshots = new ArrayList<>();
    private UploadImgAdapter mAdapter;
    private FeedbackViewModel mViewModel;
    private UploadImageViewModel mUploadViewModel;

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        mBinding.titleBar.setLeftOnClickListener(v -> finish());
        mAdapter = new UploadImgAdapter(this, mScreenshots);
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, MAX_SCREENSHOTS));
        mBinding.rcv.setAdapter(mAdapter);
        // The picker limit is the room that is left. For example, with 2 screenshots held it
        // allows 3 - 2 = 1 more, and with 3 held it allows 0.
        mBinding.addPic.setOnClickListener(v -> MatisseHelper.openImages(this, MAX_SCREENSHOTS - mScreenshots.size(),
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mScreenshots.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                }));

        mViewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class);
        mViewModel.getLiveData().observe(this, result -> {
            if (result != null && "success".equals(result.message)) {
                ToastProxy.showShort("反馈成功，感谢您的意见");
                finish();
            }
        });
        mUploadViewModel = ViewModelProviders.of(this).get(UploadImageViewModel.class);
        // Any upload result other than the "error" string is sent as the screenshots value. On
        // "error" nothing is sent and the screen stays open.
        mUploadViewModel.getUploadLiveData().observe(this, urls -> {
            if (!"error".equals(urls)) {
                send(urls);
            }
        });
        mBinding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        if (mScreenshots.isEmpty()) {
            // With nothing to upload, an empty list in text form stands in for the screenshots
            // value, and no upload call is made.
            send("[]");
            return;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mScreenshots) {
            paths.add(media.getPath());
        }
        // On this path sending happens only through the upload observer registered in onCreate,
        // never directly from here.
        mUploadViewModel.uploadImgs(this, paths);
    }

    private void send(String screenshots) {
        // Content and contact are read and trimmed at send time, which is after any upload has
        // finished, so edits made during the upload are included.
        mViewModel.feedback(screenshots, mBinding.content.getText().toString().trim(),
                mBinding.contact.getText().toString().trim());
    }
}
