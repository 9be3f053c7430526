/*
 * Gives every item space pixels on all four sides, so neighbours end up two spaces apart and the
 * outer edge gets one: with 8, items are 16 pixels apart and 8 pixels from the border.
 */
package com.dalnevan.Face.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a RecyclerView by the given number of pixels on every side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
