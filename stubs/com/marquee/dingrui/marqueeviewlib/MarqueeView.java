// Stand-in for MarqueeView (not served by any registry): only the members this app calls.
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One line of text that scrolls from right to left and comes back in from the right edge once it
 * has left the view. setContent starts the scrolling, stopRoll stops it.
 */
public class MarqueeView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mContent = "";
    private float mOffset;
    private boolean mRolling;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (!mRolling) return;
            mOffset -= getResources().getDisplayMetrics().density;
            if (mOffset < -mPaint.measureText(mContent)) mOffset = getWidth();
            invalidate();
            postDelayed(this, 16);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF000000);
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mOffset = getWidth();
        requestLayout();
        stopRoll();
        mRolling = true;
        post(mStep);
    }

    /** @param colorRes a colour resource, as the callers pass it */
    public void setTextColor(int colorRes) {
        mPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void stopRoll() {
        mRolling = false;
        removeCallbacks(mStep);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2f;
        canvas.drawText(mContent, mOffset, baseline, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRolling) {
            removeCallbacks(mStep);
            post(mStep);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStep);
        super.onDetachedFromWindow();
    }
}
