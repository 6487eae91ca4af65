/*
 * Abstract base that keeps the FragmentActivity given to its constructor in a private field.
 */
package com.cyvedor.gurus.mvp.abs;

import androidx.fragment.app.FragmentActivity;

/**
 * 显示层次中的逻辑处理类
 */

public abstract class ViewHandler {
    private FragmentActivity mActivity;

    public ViewHandler(FragmentActivity activity) {
        mActivity = activity;
    }
}
