/*
 * Adds a fixed gap under every list item. When a non-zero color is given, it fills each gap with
 * that color across the list's padded width.
 */
package com.ixrodex.yxsh.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrodex.yxsh.info.SystemInfo;

public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int lineHeight;
    private int color;

    public ListSpacingItemDecoration(float lineHeight, int color) {
        // Given in dp and converted to pixels once, at construction.
        this.lineHeight = SystemInfo.dp2px(lineHeight);
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = lineHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //绘制间隔
        if (color==0){
            super.onDraw(c, parent, state);
            return;
        }
        int left=parent.getPaddingLeft();
        int right=parent.getWidth()-parent.getPaddingRight();
        ColorDrawable drawable = new ColorDrawable(color);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            // Each band starts at the child's bottom edge and extends lineHeight pixels down,
            // matching the bottom offset set in getItemOffsets.
            int bottom = childAt.getBottom();
            int top =bottom;
            int bottom2=top+lineHeight;
            drawable.setBounds(left,top,right,bottom2);
            drawable.draw(c);
        }
    }
}
