/* Stand-in for the Polyv video SDK (not served): a video could not be played. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int reason);
}
