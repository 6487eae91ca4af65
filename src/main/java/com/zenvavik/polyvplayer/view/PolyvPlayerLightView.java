/*
 * A hidden frame with one translucent centred label. setViewLightValue writes the percentage and
 * shows or hides the frame in the same call, so every step of a swipe keeps it visible and the
 * closing call hides it.
 */
package com.zenvavik.polyvplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the brightness percentage in the middle while a swipe sets it, and hides when the swipe
 * ends.
 */
public class PolyvPlayerLightView extends FrameLayout {
    private final TextView mValue;

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValue = new TextView(context);
        mValue.setTextColor(Color.WHITE);
        mValue.setBackgroundColor(0x99000000);
        mValue.setPadding(24, 12, 24, 12);
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setViewLightValue(int brightness, boolean isEnd) {
        mValue.setText("亮度 " + brightness + "%");
        // The text is written even when isEnd is true, so the last value is still in the label
        // when the frame is next shown.
        setVisibility(isEnd ? GONE : VISIBLE);
    }
}
