/*
 * Gives every item the same four offsets whatever its position. Neighbouring items are therefore
 * separated by the sum of their facing sides, e.g. bottom plus top vertically.
 */
package com.ixrodex.yxsh.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项四周留固定间距（左、上、右、下）
 */
public class SpaceItemGoodsDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpaceItemGoodsDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
