/*
 * Horizontal spacing where each item's offsets depend only on its adapter position.
 */
package com.ixrodex.yxsh.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表间距：首项左边 left，项之间 space，末项右边 right
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int space;
    private final int right;

    public SpaceItemDecoration(int left, int space, int right) {
        this.left = left;
        this.space = space;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 items, item 0 gets left, items 1 and 2 get space on their left side, and only
        // item 2 gets right on its right side.
        outRect.left = position == 0 ? left : space;
        outRect.right = position == state.getItemCount() - 1 ? right : 0;
    }
}
