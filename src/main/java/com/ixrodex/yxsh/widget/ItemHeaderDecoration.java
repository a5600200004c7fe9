/*
 * Paints a sticky section header over the top of a RecyclerView laid out by a LinearLayoutManager
 * and reports when the top section changes. Each draw pass reads the first visible item and draws
 * its title in a fixed-height band. The band is pushed up as the next section's first row arrives.
 * The pass then compares the item's tag with the static currentTag. When they differ, it stores
 * the new tag and calls CheckListener with the tag parsed as an int, so a page can set currentTag
 * beforehand to suppress that callback.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixrodex.yxsh.bean.RightBean;

import java.util.List;

/**
 * 右侧商品列表的吸顶分类标题。滚动到新分类时通过 CheckListener 通知左侧分类列表跟着选中。
 * 每行的 tag 是所属分类的下标。
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so it is shared by every instance and outlives any single decoration. It starts at
     * "0", so a list whose first tag is "0" fires no callback at first.
     */
    private static String currentTag = "0";

    private List<RightBean> data;
    private CheckListener checkListener;
    /**
     * 30 dp in pixels, e.g. 90 px at density 3; also the threshold for the push-up effect.
     */
    private final int headerHeight;
    private final float textLeft;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemHeaderDecoration(Context context, List<RightBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (30 * density);
        textLeft = 12 * density;
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
        // Uses scaledDensity so the title follows the user's font-size setting.
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 点击左侧分类时由页面设置，避免滚动过程中反复回调
     */
    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setData(List<RightBean> data) {
        this.data = data;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Other layout managers or an empty list draw nothing; data positions are expected to line
        // up with adapter positions.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || data == null || data.isEmpty()) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // NO_POSITION (-1), or an adapter with more rows than data, exits without drawing.
        if (position < 0 || position >= data.size()) {
            return;
        }
        RightBean item = data.get(position);
        String tag = item.getTag();
        // 下一个分类标题顶上来时，当前吸顶标题跟着上移
        int offset = 0;
        // The band can only be pushed when the next row starts a different section.
        if (position + 1 < data.size() && !TextUtils.equals(tag, data.get(position + 1).getTag())) {
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
            View child = holder == null ? null : holder.itemView;
            if (child != null && child.getBottom() < headerHeight) {
                // Example: with a 90 px header and the first row's bottom at 40 px, the offset is
                // −50, so the band is drawn 50 px higher and its bottom meets that row's bottom.
                offset = child.getBottom() - headerHeight;
            }
        }
        c.save();
        c.translate(0, offset);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so subtracting both centers the text's box
        // vertically in the band.
        float baseline = parent.getPaddingTop() + (headerHeight - fm.bottom - fm.top) / 2;
        c.drawText(item.getTitleName() == null ? "" : item.getTitleName(), parent.getPaddingLeft() + textLeft, baseline, textPaint);
        c.restore();

        // This runs on every frame, but the listener fires only when the tag changes.
        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (checkListener != null && tag != null) {
                // The tag must parse as an int; it is passed as the position, with false as the
                // second argument.
                checkListener.onCheckChanged(Integer.parseInt(tag), false);
            }
        }
    }

    public interface CheckListener {
        void onCheckChanged(int position, boolean isCurrentColor);
    }
}
