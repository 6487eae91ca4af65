/*
 * Stand-in for the Polyv video SDK (not served). The SDK would fetch a video's description from
 * the video service; here every vid describes a video with one bit rate.
 */
package com.easefun.polyvsdk;

public class PolyvSDKUtil {
    public static Video loadVideoJSON2Video(String vid) {
        if (vid == null || vid.isEmpty()) {
            throw new IllegalArgumentException("vid is empty");
        }
        return new Video(1);
    }
}
