/*
 * Draws four vertical bars whose heights follow a sine wave driven by a repeating ValueAnimator;
 * each animation update stores the phase and redraws. Stopping cancels the animator and resets the
 * phase. Whenever the animator isn't running, onDraw draws every bar at 30% height.
 */
package com.ixrodex.yxsh.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音频播放按钮上的跳动音柱：startAnimation 开始跳动，stopAnimation 停在静止高度
 */
public class PlayerView extends View {
    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#EF294F"));
    }

    public void startAnimation() {
        if (animator == null) {
            // The animator is created once and reused; one cycle covers a full 2π phase in 800 ms
            // and repeats forever.
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width is split into 2×BARS−1 equal slots, with bars in even slots and gaps in odd ones;
        // a width of 70 gives 10px bars 10px apart.
        float slot = getWidth() / (float) (BARS * 2 - 1);
        boolean running = animator != null && animator.isRunning();
        for (int i = 0; i < BARS; i++) {
            // Each bar is shifted 0.8 rad in phase, and its height fraction ranges from 0.3 to
            // 1.0.
            float level = running ? 0.3f + 0.7f * (float) Math.abs(Math.sin(phase + i * 0.8)) : 0.3f;
            float left = i * 2 * slot;
            canvas.drawRect(left, getHeight() * (1 - level), left + slot, getHeight(), paint);
        }
    }
}
