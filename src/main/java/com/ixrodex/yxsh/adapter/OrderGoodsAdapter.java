/*
 * Recycler adapter that inflates y_adapter_order_goods for each object but binds nothing to it.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.ixrodex.cloudcity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderGoodsAdapter extends CommonAdapter<Object> {


    public OrderGoodsAdapter(Context context, List<Object> datas) {
        super(context, R.layout.y_adapter_order_goods, datas);
    }

    /**
     * The body is empty, so rows show only the layout's static content.
     */
    @Override
    protected void convert(ViewHolder holder, Object o, int position) {

    }
}
