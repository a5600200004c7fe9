/*
 * Lists withdrawal records. Each row shows a fixed title, the amount prefixed with "-￥", the
 * record number, and the creation timestamp as date and time.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.Withdraw;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class WithdrawListAdapter extends BaseAdapter<Withdraw> {

    public WithdrawListAdapter(Context context, List<Withdraw> data) {
        super(context, R.layout.item_earnings_view, data,true,true);
    }

    @Override
    protected void convert(BaseViewHolder helper, Withdraw item) {
        helper.setText(R.id.title, "余额提现（不含个税）");
        helper.setText(R.id.price, "-￥"+item.money);
        helper.setText(R.id.attribute,"记录编号："+item.order_num);
        // ctime is rendered with the full "yyyy-MM-dd HH:mm:ss" pattern, so both date and seconds
        // appear.
        helper.setText(R.id.time,TimeUtil.formatTimestamp(item.ctime,"yyyy-MM-dd HH:mm:ss"));

    }
}
