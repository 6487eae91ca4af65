/*
 * Reusable confirm/cancel dialog: subclasses supply confirm(), and the cancel button calls
 * Dialog.cancel. Setters show and fill the optional title, description, extra line and button
 * labels.
 */
package com.cyvedor.gurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyvedor.gurus.R;

public abstract class TipDialog extends Dialog {
    TextView tvTitle;
    TextView tvDesc;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvExtra;

    public TipDialog(Context context, String confirmText) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.widget_dialog_tip);
        findViewById(R.id.tv_dialog_cancel)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // cancel() notifies any OnCancelListener and dismisses the dialog.
                                cancel();
                            }
                        });
        tvConfirm = findViewById(R.id.tv_dialog_confirm);

        tvConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm();
                    }
                });
        // The confirm label is fixed at construction and can be changed later through
        // setConfirmTxt.
        tvConfirm.setText(confirmText);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_des);
        tvExtra = findViewById(R.id.tv_extra);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
    }

    public abstract void confirm();

    /**
     * This overloads Dialog's setTitle(CharSequence) rather than overriding it; a null or empty
     * title hides the view.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setTitle, this has no empty check, so an empty string still shows the view.
     */
    public void setDesc(String desc) {
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(desc);
    }

    public void setExtra(String extra) {
        tvExtra.setVisibility(View.VISIBLE);
        tvExtra.setText(extra);
    }

    public void setCancelTxt(String cancelTxt) {
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(cancelTxt);
    }

    public void setConfirmTxt(String confirmTxt) {
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(confirmTxt);
    }

}
