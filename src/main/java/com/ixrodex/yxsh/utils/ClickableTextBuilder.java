/*
 * Collects text segments in order, each with an optional size, color and click listener, then
 * joins them into one spannable string for a TextView. applyTo walks the same segment list twice:
 * once to join the text and once to lay spans over each segment's character range. Clicks work
 * only because applyTo also installs LinkMovementMethod on the view.
 */
package com.ixrodex.yxsh.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 可以构建单个文本块点击效果的Builder
 */

public class ClickableTextBuilder {

    /**
     * One appended piece of text; listener stays null for segments added with append, so they
     * never get a click span.
     */
    private class Segment {
        public String text;
        public int size;
        public int color;
        public View.OnClickListener listener;
    }

    /**
     * The empty updateDrawState replaces ClickableSpan's default drawing, so clickable segments
     * get no underline or link color and keep only the color and size from their own spans.
     */
    private static class LinkSpan extends ClickableSpan {

        private View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if(listener != null)
                listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * A segment's position in this list decides both its place in the final text and the offsets
     * of its spans.
     */
    private List<Segment> segments = new LinkedList<>();

    /**
     * @param text 加入的文本段
     * @param size 文本的大小，为 -1 使用默认大小
     * @param color   文本的颜色
     * @return this，便于链式写法
     */
    public ClickableTextBuilder append(String text, int size, int color) {
        // A null text is ignored and nothing is added, so the chain can go on.
        if(text == null)
            return this;
        Segment seg = new Segment();
        seg.text = text;
        seg.size = size;
        seg.color = color;
        segments.add(seg);
        return this;
    }

    /**
     * @param text 加入的文本段
     * @param size 文本的大小，-1 使用默认大小
     * @param color   文本的颜色
     * @param listener 可点击属性设置
     * @return this，便于链式写法
     */
    public ClickableTextBuilder appendClickable(String text, int size, int color, View.OnClickListener listener) {
        if(text == null)
            return this;
        Segment seg = new Segment();
        seg.text = text;
        seg.size = size;
        seg.color = color;
        seg.listener = listener;
        segments.add(seg);

        return this;
    }

    /**
     * 将构建的文本内容应用到指定 view（仅支持TextView或其子类）
     * @param view 需要应用文本的 view
     */
    public void applyTo(TextView view) {

        // Segments are joined in append order; an empty string adds a segment of length zero.
        StringBuilder stringBuilder = new StringBuilder();
        for(Segment seg : segments)
            stringBuilder.append(seg.text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);

        // start is the offset of the current segment in the joined text. For segments "ab" then
        // "cde", the second covers offsets 2 to 5.
        int start = 0, end;
        for(Segment seg : segments) {
            if (seg.listener != null) {
                end = start + seg.text.length();
                spannableStringBuilder.setSpan(new LinkSpan(seg.listener),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // A color of -1 means no color span, so the TextView's own color shows.
            if (seg.color != -1) {
                end = start + seg.text.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(seg.color),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Only sizes above zero add a span, so both -1 and 0 keep the default size;
            // AbsoluteSizeSpan with one int argument reads the value as pixels.
            if (seg.size > 0) {
                end = start + seg.text.length();
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(seg.size),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Moves forward for every segment, whether or not it got any span, so later offsets
            // stay correct.
            start += seg.text.length();
        }

        // Without this movement method, the TextView does not pass touches to the ClickableSpans
        // and the listeners never run.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannableStringBuilder);
    }

}
