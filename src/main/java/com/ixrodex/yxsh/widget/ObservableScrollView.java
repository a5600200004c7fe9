/*
 * Reports the scrolling of a NestedScrollView to one listener and derives a stop event by
 * debouncing. Each scroll change calls onScrolled() and restarts a 200 ms delayed message on
 * mHandler. onScrollStopped() fires only when no change arrives within that window.
 */
package com.ixrodex.yxsh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 类介绍：观察者ScrollView
 */
public class ObservableScrollView extends NestedScrollView {
    private OnScrollStatusListener onScrollStatusListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set nothing is posted, so a listener attached mid-scroll hears of the
        // stop only after the next change.
        if (onScrollStatusListener != null) {
            onScrollStatusListener.onScrolled();
            //200毫秒内没有新的滚动则视为已停止
            mHandler.removeCallbacksAndMessages(null);
            // A steady scroll keeps pushing the stop back; with a change every 16 ms, one stop is
            // reported 200 ms after the last change.
            mHandler.sendEmptyMessageDelayed(1, 200);
        }
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener){
        this.onScrollStatusListener=onScrollStatusListener;
    }

    /**
     * 判断是否停了的方式为是否在多少毫秒内也没变动了
     */
    private  Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (onScrollStatusListener != null) {
                    onScrollStatusListener.onScrollStopped();
                }
            }

        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing pending messages on detach keeps a stop callback from reaching the listener
        // after the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface OnScrollStatusListener{
        /**
         * 已停止滚动
         */
        void onScrollStopped();

        /**
         * 正在滚动
         */
        void onScrolled();
    }

}
