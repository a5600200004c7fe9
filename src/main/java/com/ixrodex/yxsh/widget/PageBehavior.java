/*
 * Holds the page-change callback interface and a recursive check that tells the container whether
 * content under a drag can still scroll, so it knows when to take over and turn the page.
 */
package com.ixrodex.yxsh.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * PageContainer 的翻页判断和回调
 */
public class PageBehavior {

    public interface OnPageChangedListener {
        /**
         * 回到第一页（商品）
         */
        void onGoodsPage();

        /**
         * 翻到第二页（图文详情）
         */
        void onGraphicPage();
    }

    /**
     * view 或它里面的某个子 view 还能往 direction 方向滚动（-1 向上，1 向下）
     */
    static boolean canScroll(View view, int direction) {
        // Hidden or gone views count as unable to scroll, so an invisible inner list never blocks
        // a page turn.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
