/* Stand-in for the Polyv video SDK (not served): why a video could not be played. */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    public static final int NETWORK_DENIED = 2;
    public static final int LOAD_VIDEO_INFO_ERROR = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
