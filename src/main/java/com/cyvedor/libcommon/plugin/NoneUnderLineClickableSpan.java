/*
 * Lets subclasses supply onClick while the span itself only takes the underline off.
 */
package com.cyvedor.libcommon.plugin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable text without an underline. Its colour comes from a separate ForegroundColorSpan.
 */
public abstract class NoneUnderLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so ClickableSpan's link colour is not applied either.
        ds.setUnderlineText(false);
    }
}
