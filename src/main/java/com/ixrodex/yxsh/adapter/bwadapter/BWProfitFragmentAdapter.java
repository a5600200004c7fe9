/*
 * Binds profit rows with alternating background colors, a type name, the amount prefixed with "+",
 * and the time string exactly as received. The caller picks the layout, which must contain llbg,
 * tvType, tvMoney and tvTIme.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.BwProfitListBean;

import java.util.List;

public class BWProfitFragmentAdapter extends BaseAdapter<BwProfitListBean.ListBean> {
    public BWProfitFragmentAdapter( Context context, int layoutResId,@Nullable List<BwProfitListBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BwProfitListBean.ListBean item) {
        int itemViewLayoutPosition = helper.getLayoutPosition();
        // Odd layout positions get #fafafa and even ones white, so positions 0, 1 and 2 render
        // white, grey, white. Both branches set a color so a recycled row never keeps the wrong
        // one.
        if (itemViewLayoutPosition % 2== 1) {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
        } else {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tvType,item.getName());
        helper.setText(R.id.tvMoney,"+"+item.getMoney());
        helper.setText(R.id.tvTIme,item.getCtime());

    }
}
