// Stand-in for RTextView (not served by any registry): only the members this app calls.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background is a rounded shape with a fill colour and a border, and whose
 * icon is a compound drawable (on the side the layout put one, else on the left).
 */
public class RTextView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBorderColor;
    private int mBorderWidth;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(0);
    }

    public void setCornerRadius(float radius) {
        mBackground.setCornerRadius(radius);
        applyBackground();
    }

    public void setBackgroundColorNormal(int color) {
        mBackground.setColor(color);
        applyBackground();
    }

    public void setBorderColorNormal(int color) {
        mBorderColor = color;
        mBackground.setStroke(mBorderWidth, mBorderColor);
        applyBackground();
    }

    public void setBorderWidthNormal(int width) {
        mBorderWidth = width;
        mBackground.setStroke(mBorderWidth, mBorderColor);
        applyBackground();
    }

    public void setIconNormal(Drawable icon) {
        Drawable[] d = getCompoundDrawables();
        int side = 0;
        for (int i = 0; i < 4; i++) {
            if (d[i] != null) {
                side = i;
                break;
            }
        }
        if (icon != null) icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        d[side] = icon;
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    private void applyBackground() {
        if (getBackground() != mBackground) setBackground(mBackground);
        else invalidate();
    }
}
