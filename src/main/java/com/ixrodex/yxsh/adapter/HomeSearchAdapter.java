/*
 * Lists goods entries as rows of the item_hom_search layout, writing only each entry's prepaid
 * name into the row's search text view; nothing else from the entry is shown.
 */
package com.ixrodex.yxsh.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.GoodsInfo;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<GoodsInfo.GoodsBean, BaseViewHolder> {

    public HomeSearchAdapter(@Nullable List<GoodsInfo.GoodsBean> data) {
        // The list may be null; it goes straight to BaseQuickAdapter along with the row layout.
        super(R.layout.item_hom_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo.GoodsBean item) {
        // Only a non-empty name is written; otherwise the view's text is cleared.
        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.search, item.getPrepaid_name());
        } else {
            helper.setText(R.id.search, "");
        }

    }
}
