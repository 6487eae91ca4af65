/*
 * Shows a short toast on the UI thread using the application context, so callers on worker
 * threads, or callers without a live screen, can still show a message.
 */
package com.cyvedor.gurus.app.helper;

import android.widget.Toast;

import com.cyvedor.libcommon.global.AppGlobals;
import com.cyvedor.libcommon.utils.Utils;

/**
 * A toast that can be shown from any thread.
 */
public class ToastProxy {

    public static void showShort(final String text) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppGlobals.getApplication(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
