/*
 * Plain ScrollView subclass with only the two standard constructors; dragging on past its bottom
 * is left to the enclosing container.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * PageContainer 的第一页（商品信息）。滚到底后继续上拉由 PageContainer 接管，翻到第二页。
 */
public class Page extends ScrollView {

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
