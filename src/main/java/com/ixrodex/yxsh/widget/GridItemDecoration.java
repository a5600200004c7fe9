/*
 * Item decoration that gives grid cells horizontal offsets according to their column, plus a top
 * gap of space for every item.
 */
package com.ixrodex.yxsh.widget;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int column;

    public GridItemDecoration(int space,int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Each item gets width pixels of left plus right offset. With space 10 and 3 columns,
        // width is 40/3 = 13, and columns 0, 1 and 2 get left offsets of 10, 7 and 4 and right
        // offsets of 3, 6 and 9.
        int width=(space*(column+1))/column;

        int column=pos%this.column;
        outRect.left=space*(column+1)-column*width;
        outRect.right=width*(column+1)-space*(column+1);

        outRect.top = space;
    }

}
