/*
 * Static helpers for the player's screen: the height of a 16:9 player that spans the screen width,
 * and portrait or landscape checks read from the current configuration.
 */
package com.zenvavik.polyvplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen orientation and the player's size.
 */
public class PolyvScreenUtils {

    /** The height of a 16:9 player as wide as the activity's screen; 0 without an activity. */
    public static int generateHeight16_9(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // Integer division rounds down, so a 1080-pixel width gives 1080 * 9 / 16 = 607.
        return activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, undefined included, counts as portrait, so exactly
        // one of the two checks is true.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
