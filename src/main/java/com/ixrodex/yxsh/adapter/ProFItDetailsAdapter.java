/*
 * Binds profit-detail rows with alternating background shades, the entry text, the amount with a
 * plus sign in front, and a timestamp formatted as date and time.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ProfitDetailBean;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class ProFItDetailsAdapter extends BaseAdapter<ProfitDetailBean.ListBean> {

    public ProFItDetailsAdapter(Context context, int layoutResId, @Nullable List<ProfitDetailBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailBean.ListBean item) {
        // Odd layout positions get #fafafa and even ones #ffffff, so rows 0, 2 and 4 differ from
        // rows 1 and 3. Both branches are set because recycled rows keep their old colour.
        if (helper.getLayoutPosition() % 2 == 1) {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
        } else {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
        }

        helper.setText(R.id.tvType, item.getContent());
        helper.setText(R.id.tvMoney, "+" + item.getMoney());
        helper.setText(R.id.tvTIme, TimeUtil.formatTimestamp(item.getCtime(),"yyyy-MM-dd HH:mm:ss"));
    }
}
