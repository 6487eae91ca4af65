/*
 * Thin static wrappers that pass activity starts straight to utilcode's ActivityUtils, adding no
 * behaviour.
 */
package com.cyvedor.libcommon.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starting activities, handed on to utilcode's ActivityUtils.
 */
public final class ActivityUtils {

    /** Starts from the activity on top, or from the application when none is open. */
    public static void startActivity(Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz);
    }

    /**
     * Starts the intent from the given activity rather than from whichever one is on top.
     */
    public static void startActivity(Activity activity, Intent intent) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent);
    }

    /**
     * requestCode comes back in that activity's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        com.blankj.utilcode.util.ActivityUtils.startActivityForResult(activity, intent, requestCode);
    }
}
