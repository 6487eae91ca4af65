package com.cyvedor.libcommon.plugin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 没有下划线的可点击文字，颜色由另设的 ForegroundColorSpan 决定
 */
public abstract class NoneUnderLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
