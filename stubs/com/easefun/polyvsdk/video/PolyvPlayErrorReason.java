/* Stand-in for the Polyv video SDK (not served): why a video could not be played. */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    public static final int NETWORK_DENIED = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
