/*
 * Spinner made of three white circles placed at the corners of an equilateral triangle inside the
 * view. An infinite one-second ValueAnimator drives onAnimationUpdate, which rotates and scales
 * the whole view rather than redrawing the circles. The animator starts in the constructor, is
 * cancelled on detach, and restarts on attach when the view is visible.
 */
package com.ixrodex.yxsh.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View implements ValueAnimator.AnimatorUpdateListener {

    private float radius = 0;
    private int size;
    private float scale = 1f;
    private float offset = 0;
    private Paint paint;
    private ValueAnimator animator;

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
        // Values run from 0 to 120 during the first half of each cycle and from 120 to 300 during
        // the second. onAnimationUpdate clamps anything above 120, so the view turns a third of a
        // turn and then holds. The three circles look the same every 120 degrees, so the jump back
        // to 0 on repeat is not visible.
        animator = ValueAnimator.ofFloat(0f, 120f, 300f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000L);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted() && getVisibility() == VISIBLE) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Geometry is computed once from the width, on the first draw where the width is non-zero.
        // For a width of 100, radius is 15 and offset 35, so the top circle sits at (50, 15) and
        // touches the top edge. Height is not used.
        if (radius == 0) {
            size = getWidth();
            radius = size * 0.15f;
            offset = size / 2 - radius;
        }
        //1
        canvas.drawCircle(size / 2, size / 2 - offset, radius, paint);
        //2
        canvas.drawCircle(size / 2 - offset * 1.5f / 1.73f, (float) size / 2 + offset / 2, radius, paint);
        //3
        canvas.drawCircle(size / 2 + offset * 1.5f / 1.73f, (float) size / 2 + offset / 2, radius, paint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float deg = (float) animation.getAnimatedValue();
        if (deg > 120) {
            deg = 120;
        }
        setRotation(deg);
        if (deg > 60) {
            // Scale falls from 1 at 0 degrees to 0.5 at 60 and rises back to 1 at 120; at 30 or 90
            // degrees it is 0.75.
            scale = (deg - 60) / 60f * 0.5f + 0.5f;
        } else {
            scale = 1f - deg / 60f * 0.5f;
        }
        setScaleX(scale);
        setScaleY(scale);
    }

}
