package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ProfitListInfo;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

/**
 * Profit list with a fixed row layout and an empty-state layout.
 */
public class ProfitListAdapter extends BaseAdapter<ProfitListInfo.ListBean> {

    public ProfitListAdapter(Context context, @Nullable List data) {
        super(context, R.layout.adapter_profitlist, data);
        // The empty layout is displayed in place of rows whenever the data list is empty. It is
        // inflated here, as the adapter is not yet bound to a RecyclerView.
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.enpty_profitlist, null));
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitListInfo.ListBean item) {
        helper.setText(R.id.tv_profit_title,item.getText());
        // ctime is formatted through TimeUtil.formatTime and the amount through
        // MoneyUtils.formatScale2.
        helper.setText(R.id.tv_profit_time,"收益日期："+ TimeUtil.formatTime(item.getCtime()));
        helper.setText(R.id.tv_profit_money,"收益金额："+ MoneyUtils.formatScale2(item.getNumber()));
    }

}
