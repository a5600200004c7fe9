/*
 * A GridLayoutManager whose constructors pass straight to the superclass; its only change is to
 * refuse horizontal scrolling.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * Description: 禁止横向滑动
 */
public class NewGridLayoutManager extends GridLayoutManager {
    public NewGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NewGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        //禁止x轴滑动
        return false;
    }
}
