/*
 * Finds the running Application by reflection on the framework's ActivityThread, so code without a
 * Context can still reach one.
 */
package com.cyvedor.libcommon.global;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Gives the running Application from anywhere.
 */
public class AppGlobals {

    /** The running application, as the framework's ActivityThread knows it. */
    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an unchecked exception, so callers never handle a
            // checked one.
            throw new IllegalStateException(e);
        }
    }
}
