/*
 * Full-screen white dialog that uses data binding to show a course's cover, title and first
 * teacher. Its share panel is preset with the course title, an introduction link built from the
 * course id, and a cover image. The dialog dismisses when the close button is tapped or after the
 * share panel reports a click.
 */
package com.cyvedor.gurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.GlideEngine;
import com.cyvedor.gurus.databinding.LayoutShareDialogBinding;
import com.cyvedor.gurus.http.URLConvert;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.widget.view.ShareLayout;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private LayoutShareDialogBinding mBinding;

    public ShareDialog(@NonNull Context context, ProCourseInfo info) {
        super(context, R.style.CustomDialogStyle);
        mBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.layout_share_dialog, null, false);
        setContentView(mBinding.getRoot());
        // Window changes come after setContentView; the white background and MATCH_PARENT layout
        // make the dialog fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow()
                .setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding.setInfo(info);
        // get(0) throws if course_teacher is empty, so callers must pass a course with at least
        // one teacher.
        mBinding.setTeacher(info.data.course_teacher.get(0));
        GlideEngine.createGlideEngine()
                .loadImage(
                        context,
                        URLConvert.convertImgUrl(info.data.posters.cover),
                        mBinding.img);
        // Goes through onClick below, which dismisses only for the close view's id.
        mBinding.close.setOnClickListener(this::onClick);

        // The link is the base address plus the formatted path, e.g. courseId 42 ends in
        // "/api/proCourseIntroduction/42"; the share image uses info.cover, while the image view
        // above uses info.data.posters.cover.
        mBinding.share.setInfo(
                info.data.title,
                "https://api.example" + String.format("/api/proCourseIntroduction/%s", info.courseId),
                URLConvert.convertImgUrl(info.cover));
        mBinding.share.setListener(
                new ShareLayout.OnClickShareListener() {
                    @Override
                    public void onClick() {
                        dismiss();
                    }
                });
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

}
