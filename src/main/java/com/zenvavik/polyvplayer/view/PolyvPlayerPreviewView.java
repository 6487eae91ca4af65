/*
 * A black full-size cover whose single centred label serves as the start button. The cover is
 * created hidden and show makes it visible. A click hides it and then calls the callback, if one
 * is set.
 */
package com.zenvavik.polyvplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Cover before the first play: the title and a start button. A click on start hides it and calls
 * back.
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    private final TextView mStart;
    private Callback mCallback;

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mStart = new TextView(context);
        mStart.setTextColor(Color.WHITE);
        mStart.setGravity(Gravity.CENTER);
        // This default label stays until setTitle replaces it.
        mStart.setText("▶ 开始播放");
        addView(mStart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStart.setOnClickListener(v -> {
            // Hiding comes first, so the callback sees the cover already gone and can show it
            // again if it needs to.
            hide();
            if (mCallback != null) {
                mCallback.onClickStart();
            }
        });
        setVisibility(GONE);
    }

    public void setTitle(String title) {
        // The whole label is replaced, with the title on its own line above the start text, so
        // calling this twice does not stack titles.
        mStart.setText(title + "\n▶ 开始播放");
    }

    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onClickStart();
    }
}
