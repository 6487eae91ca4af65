package com.cyvedor.libcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 列表无数据时的占位
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText("暂无数据");
        }
    }
}
