package me.wallpaper.best.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts horizontal pixels between neighbouring cells across and vertical pixels between rows.
 * Each cell gets half the space on each side, so the list edges get half of it too.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd values split as 1 + 2 etc., so two touching sides still add up to the full space.
        int left = horizontal / 2;
        int top = vertical / 2;
        outRect.set(left, top, horizontal - left, vertical - top);
    }
}
