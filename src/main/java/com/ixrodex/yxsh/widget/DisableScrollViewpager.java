/*
 * A ViewPager whose swipe handling can be switched off by a flag; setCurrentItem still changes
 * pages.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * setNoScroll(true) 后不能左右滑动，只能用 setCurrentItem 切页
 */
public class DisableScrollViewpager extends ViewPager {
    private boolean noScroll = false;

    public DisableScrollViewpager(Context context) {
        super(context);
    }

    public DisableScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, the short-circuit skips super, so the pager never starts a drag and
        // child views keep their touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also stops the pager from consuming any touch that reaches it directly.
        return !noScroll && super.onTouchEvent(ev);
    }
}
