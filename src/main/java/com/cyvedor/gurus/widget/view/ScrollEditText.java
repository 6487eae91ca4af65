/*
 * Extends EditText so a scrollable field can scroll inside a scrolling parent. While its own
 * content can still move, it asks the parent not to intercept touches; once scrolling reaches the
 * top or bottom, it hands the gesture back. The mBottomFlag state links the scroll callback to
 * touch dispatch until the next ACTION_DOWN.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 用于创建一个能滚动的EditText控件
 * 继承EditText，添加滚动的逻辑
 */
public class ScrollEditText extends EditText {

    private boolean mBottomFlag = false;
    private int mOffsetHeight;

    public ScrollEditText(Context context) {
        super(context);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //  计算滚动条滚动的高度
        mOffsetHeight = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false;
        }

        // Once an edge has been reached, the rest of the gesture is delivered as ACTION_CANCEL.
        // Because ACTION_DOWN clears the flag just above, each new touch starts over.
        if (mBottomFlag) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean priorEvent = super.onTouchEvent(event);

        if (!mBottomFlag) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return priorEvent;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Offset 0 is the top and mOffsetHeight the bottom; reaching either releases the parent's
        // intercept.
        if (t == mOffsetHeight || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            mBottomFlag = true;
        }
    }
}
