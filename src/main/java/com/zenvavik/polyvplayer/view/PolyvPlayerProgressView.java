/*
 * A hidden frame with a translucent centred label that shows the seek direction and "target /
 * total" while a swipe seeks. The total comes from the duration passed in, or, when that is not
 * positive, from a maximum set earlier. resetMaxValue sets that fallback back to zero.
 */
package com.zenvavik.polyvplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the target position and the duration in the middle while a horizontal swipe seeks, and
 * hides when the swipe ends.
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private final TextView mValue;
    private int mMaxValue;

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValue = new TextView(context);
        mValue.setTextColor(Color.WHITE);
        mValue.setBackgroundColor(0x99000000);
        mValue.setPadding(24, 12, 24, 12);
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public void resetMaxValue() {
        mMaxValue = 0;
    }

    /** A position below 0 stands for the start. */
    public void setViewProgressValue(int position, int duration, boolean isEnd, boolean isForward) {
        // With a duration of 0 and a stored maximum of 90000, the total shows as 01:30; with
        // neither value set, it shows as 00:00.
        int total = duration > 0 ? duration : mMaxValue;
        // A negative position is clamped to 0 and shown as 00:00.
        mValue.setText((isForward ? "快进 " : "快退 ") + time(Math.max(position, 0)) + " / " + time(total));
        setVisibility(isEnd ? GONE : VISIBLE);
    }

    /** A position in ms as mm:ss. */
    public static String time(int ms) {
        // Only whole seconds count, rounded down: 61999 ms gives 61 s, shown as 01:01. Minutes are
        // not capped at 59, so 3600000 ms shows as 60:00.
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
