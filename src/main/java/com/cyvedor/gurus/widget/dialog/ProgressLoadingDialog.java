/*
 * Loading dialog in the custom dialog style that makes the progress view of its layout visible as
 * soon as it is built.
 */
package com.cyvedor.gurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cyvedor.gurus.R;

public class ProgressLoadingDialog extends Dialog {
    private ImageView mIvLoading;
    private AnimationDrawable mAnimLoading;

    public ProgressLoadingDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.widget_dialog_loading);

        // Shown explicitly here whatever visibility the layout gives it.
        findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
    }
}
