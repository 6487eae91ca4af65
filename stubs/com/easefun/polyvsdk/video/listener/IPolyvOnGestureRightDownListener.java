/* Stand-in for the Polyv video SDK (not served): a vertical swipe on one side of the video. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean isRight, boolean isEnd);
}
