/* Stand-in for the Polyv video SDK (not served): a single tap on the video. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean stateIsPlaying, boolean stateIsCompleted);
}
