/*
 * ImageView whose height is computed from its measured width times a ratio attribute that is read
 * once at construction.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixrodex.cloudcity.R;

/**
 * 按宽高比定高的 ImageView：app:riv_ratio = 高/宽，未设置（0）时和普通 ImageView 一样
 */
public class RatioImageView extends ImageView {
    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = ta.getFloat(R.styleable.RatioImageView_riv_ratio, 0f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a positive ratio overrides the normal measurement; e.g. width 600 and ratio 0.5
        // give height 300, ignoring the height spec.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
