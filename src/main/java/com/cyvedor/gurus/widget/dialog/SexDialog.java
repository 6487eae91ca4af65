/*
 * Bottom-anchored, full-width dialog with male, female and cancel choices. A choice dismisses the
 * dialog and then passes "male" or "female" to the listener if one is set; cancel only dismisses.
 */
package com.cyvedor.gurus.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.cyvedor.gurus.R;

/**
 * Picks a sex: male gives "male", female "female".
 */
public class SexDialog extends Dialog {
    private SexListener mListener;

    public SexDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        setContentView(R.layout.widget_dialog_sex);
        // Bottom gravity with a MATCH_PARENT width pins the content to the bottom edge across the
        // whole screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.male).setOnClickListener(v -> select("male"));
        findViewById(R.id.female).setOnClickListener(v -> select("female"));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    private void select(String sex) {
        // The dialog is dismissed before the listener runs, and with no listener set a choice only
        // closes it.
        dismiss();
        if (mListener != null) {
            mListener.onSexSelected(sex);
        }
    }

    public void setSexListener(SexListener listener) {
        mListener = listener;
    }

    public interface SexListener {
        void onSexSelected(String sex);
    }
}
