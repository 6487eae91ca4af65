/* Stand-in for the Polyv video SDK (not served): a horizontal swipe, {@code time} seconds a step. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean isLeft, int time, boolean isEnd);
}
