/*
 * LinearLayoutManager that can switch off scrolling in both directions and scales vertical scroll
 * distance by a ratio.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    /**
     * Starts at 0.0, so until setSpeedRatio is called, vertical scrolls request a distance of 0
     * and the list does not move vertically.
     */
    private double speedRatio;// 滑动速度比

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 设置滑动速度比
     */
    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With ratio 0.5 and dy 40 the layout scrolls 20. If all 20 are consumed, the method
        // reports 40, telling RecyclerView the whole gesture was used. If an edge stops it at 12,
        // it reports 12.
        int scrollY = super.scrollVerticallyBy((int) (speedRatio * dy), recycler, state);
        return scrollY == (int) (speedRatio * dy) ? dy : scrollY;
    }

}
