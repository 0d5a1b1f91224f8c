/*
 * Every item gets the same offsets, first and last included, so two neighbours are separated by
 * bottom plus top, or right plus left, px.
 */
package xfkj.fitpro.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration that gives every item the same fixed offsets in px.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The view, parent and state are not consulted; the offsets never depend on position.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
