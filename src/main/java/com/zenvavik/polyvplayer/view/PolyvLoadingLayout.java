/*
 * A frame that holds one centred progress spinner and is created hidden.
 */
package com.zenvavik.polyvplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Buffering indicator, shown and hidden by the player.
 */
public class PolyvLoadingLayout extends FrameLayout {

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // GONE takes no layout space, so the frame neither shows nor reserves room until something
        // makes it visible.
        setVisibility(GONE);
    }

    /** The video view shows and hides this indicator itself while it buffers. */
    public void bindVideoView(PolyvVideoView videoView) {
    }
}
