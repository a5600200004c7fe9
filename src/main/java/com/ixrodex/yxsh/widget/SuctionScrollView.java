/*
 * ScrollView that passes each scroll position change, after the normal handling, to one optional
 * listener along with itself.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView（用于标题栏随滚动渐变）
 */
public class SuctionScrollView extends ScrollView {
    private OnScrollChangedListener scrollViewListener;

    public SuctionScrollView(Context context) {
        super(context);
    }

    public SuctionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener gets the new and old offsets, so it can work out direction or distance;
        // with no listener set, nothing is sent.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(SuctionScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
