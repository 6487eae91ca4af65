/*
 * Adds an equal margin around every RecyclerView item through getItemOffsets.
 */
package com.cyvedor.libcommon.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space, in pixels, on every side of each list item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Neighbouring offsets add up: with space 8, two items are 16 px apart while the list
        // edges get 8.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
