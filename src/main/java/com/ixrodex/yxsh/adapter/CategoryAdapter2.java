/*
 * Binds one category row: the title, registered as a clickable child view, and under it the titles
 * of its sub-categories joined by four spaces.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类右侧列表：每行一个分类，标题下列出它的子分类；点标题交给 onItemChildClick
 */
public class CategoryAdapter2 extends BaseAdapter<CategoryBean> {

    public CategoryAdapter2(Context context, List<CategoryBean> data) {
        super(context, R.layout.y_item_category2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .addOnClickListener(R.id.tv_title);
        List<String> names = new ArrayList<>();
        // A null sub-category list leaves names empty, and joining an empty list gives an empty
        // line.
        if (item.getCategory() != null) {
            for (CategoryBean child : item.getCategory()) {
                names.add(child.getTitle());
            }
        }
        // Example: children titled A, B and C show as "A    B    C".
        helper.setText(R.id.tv_children, TextUtils.join("    ", names));
    }
}
