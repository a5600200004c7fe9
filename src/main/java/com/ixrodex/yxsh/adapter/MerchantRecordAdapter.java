/*
 * Binds merchant balance records to rows showing title, amount, time and the balance after the
 * record, using a layout id chosen by the caller.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.MerReordListResponse;

import java.util.List;

public class MerchantRecordAdapter extends BaseQuickAdapter<MerReordListResponse.ListBean, BaseViewHolder> {
    Context context;

    public MerchantRecordAdapter(int recordlayout, List<MerReordListResponse.ListBean> mData, Context context) {
        super(recordlayout, mData);
        this.context = context;

    }
    @Override
    protected void convert(BaseViewHolder helper, MerReordListResponse.ListBean item) {
        helper.setText(R.id.tv_title_type, item.getTitle());
        helper.setText(R.id.tv_cash_num, item.getNum());
        helper.setText(R.id.tv_time, item.getCtime());
        // The balance string from the record is shown as given after a fixed label, with no
        // formatting applied.
        helper.setText(R.id.tv_current_pri, "当前余额：" + item.getMoney());
    }
}
