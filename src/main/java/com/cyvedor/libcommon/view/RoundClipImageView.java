/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, rebuilt on each
 * draw.
 */
package com.cyvedor.libcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image clipped to a rounded rectangle.
 */
public class RoundClipImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private final float mRadius;

    public RoundClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp is converted to pixels once: at a density of 3 the corner radius is 24 px.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds ignore padding and are taken on every draw, so the clip follows size changes.
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
