/*
 * Frame layout that runs the normal inset dispatch and then, if the incoming window insets were
 * not consumed, hands them to every child again; it also requests a new insets pass whenever a
 * child is added through the one-argument addView.
 */
package com.cyvedor.gurus.widget.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        super(context);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Asks for a new insets pass so the child just added receives insets; the other addView
        // overloads are not overridden and do not trigger this.
        requestApplyInsets();
    }

    // 将未消费的 insets 分发给每一个子 View
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        WindowInsets windowInsets = super.dispatchApplyWindowInsets(insets);
        if (!insets.isConsumed()) {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                // Every child gets the incoming insets object rather than the previous child's
                // result; the method returns the last child's result, or super's result when there
                // are no children.
                windowInsets = getChildAt(i).dispatchApplyWindowInsets(insets);
            }
        }
        return  windowInsets;
    }
}
