/*
 * Binds order-profit rows showing time and amount as received, with a details button and
 * alternating row backgrounds.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.OrderProfitBean;

import java.util.List;

public class ProfitFragmentAdapter extends BaseAdapter<OrderProfitBean.ListBean> {


    public ProfitFragmentAdapter(Context context, int layoutResId, @Nullable List<OrderProfitBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProfitBean.ListBean item) {
        helper.setText(R.id.tvTIme, item.getCtime());
        helper.setText(R.id.tvProfitMoney, item.getMoney());
        // Registers tvDetailsProfit for the adapter's child-click handling, so a tap reaches
        // whatever item-child click listener the screen sets; no listener is created here.
        helper.addOnClickListener(R.id.tvDetailsProfit);
        // Odd positions get #fafafa and even ones #ffffff, set both ways for recycled rows.
        if (helper.getLayoutPosition() % 2 == 1) {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
        } else {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
        }
    }
}
