/*
 * Centred text view that gives itself a default text when the layout sets none.
 */
package com.cyvedor.libcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Placeholder shown while a list has no data.
 */
public class EmptyView extends AppCompatTextView {

    /**
     * Only the two-argument constructor exists, so the view is meant to be inflated from XML; a
     * text set there is kept.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText("暂无数据");
        }
    }
}
