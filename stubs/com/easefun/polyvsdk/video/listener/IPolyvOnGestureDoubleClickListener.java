/* Stand-in for the Polyv video SDK (not served): a double tap on the video. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
