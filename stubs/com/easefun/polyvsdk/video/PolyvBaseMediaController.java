/* Stand-in for the Polyv video SDK (not served): the control bar a PolyvVideoView drives. */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {
    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video view this controller plays and pauses. */
    public abstract void setMediaPlayer(PolyvVideoView player);
}
