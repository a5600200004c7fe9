/*
 * Stacks its children vertically, each one container-height tall, and switches between the first
 * two by moving its own vertical scroll offset. Interception takes over a drag only when the
 * current page's content cannot scroll further in that direction. While dragging, the offset
 * follows the finger. On release, moveToPage picks a page and starts a Scroller animation that
 * computeScroll steps each frame. The page field is shared by layout, interception and release
 * logic.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上下两页的容器：每个子 view 占满整个容器高度，竖着排列。
 * 第一页滚到底再上拉翻到第二页，第二页在顶部再下拉回到第一页。
 */
public class PageContainer extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    private PageBehavior.OnPageChangedListener listener;
    /**
     * Current page index, 0 or 1; it is set to the target as soon as an animation starts, not when
     * it ends.
     */
    private int page = 0;
    private float downY;
    private float lastY;

    public PageContainer(Context context) {
        this(context, null);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageChanged(PageBehavior.OnPageChangedListener listener) {
        this.listener = listener;
    }

    public void scrollToBottom() {
        moveToPage(1);
    }

    public void backToTop() {
        moveToPage(0);
    }

    private void moveToPage(int target) {
        if (getChildCount() < 2) {
            return;
        }
        // Animates from the current offset to target × height over 400 ms; e.g. with height 1000
        // and offset 300, going to page 1 scrolls by +700.
        scroller.startScroll(0, getScrollY(), 0, target * getHeight() - getScrollY(), 400);
        invalidate();
        // The listener fires only on an actual change, so a snap back to the same page is silent.
        if (target != page) {
            page = target;
            if (listener != null) {
                if (page == 0) {
                    listener.onGoodsPage();
                } else {
                    listener.onGraphicPage();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is forced to exactly the container's height regardless of its params; only
        // width follows the child's layout params.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-pins the offset to the current page after a relayout such as a height change, but not
        // while an animation runs, so it doesn't jump mid-slide.
        if (scroller.isFinished()) {
            scrollTo(0, page * height);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                lastY = ev.getY();
                // An upward drag past the slop on page 0 is taken over only once nothing inside
                // the first child can scroll further down.
                if (page == 0 && dy < -touchSlop && !PageBehavior.canScroll(getChildAt(0), 1)) {
                    return true;
                }
                // Mirror case: a downward drag on page 1 is taken only when the second child's
                // content is already at its top.
                if (page == 1 && dy > touchSlop && !PageBehavior.canScroll(getChildAt(1), -1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset moves opposite to the finger and is clamped to 0..height, so a drag
                // can never pass either page.
                int scrollY = (int) (getScrollY() - (ev.getY() - lastY));
                scrollTo(0, Math.max(0, Math.min(height, scrollY)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 拖过六分之一屏就翻页，否则弹回
                if (page == 0) {
                    // E.g. height 1200: from page 0 an offset above 200 turns to page 1; from page
                    // 1 an offset below 1000 returns to page 0.
                    moveToPage(getScrollY() > height / 6 ? 1 : 0);
                } else {
                    moveToPage(getScrollY() < height * 5 / 6 ? 0 : 1);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
