/*
 * Binds entries of a frozen list to rows of a layout chosen by the caller. Each row shows the
 * time, two text lines supplied with the item, the pending commission and the pending amount.
 */
package com.ixrodex.yxsh.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.FreezeListBean;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class AssetsListAdapter extends BaseQuickAdapter<FreezeListBean.ListBean, BaseViewHolder> {
    public AssetsListAdapter(int layoutResId, @Nullable List<FreezeListBean.ListBean> data) {
        // The layout passed in must contain tvData, tvHint, tvPendingMoney, tvPendingAssets and
        // tvDetails, because convert sets each of them.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreezeListBean.ListBean item) {
        helper.setText(R.id.tvData,TimeUtil.formatTimestamp(item.getCtime(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tvHint,item.getTop_str());
        helper.setText(R.id.tvPendingMoney,"待确认佣金："+item.getMoney());
        // Only the amount goes through MoneyUtils.formatScale2; the commission is shown exactly as
        // received.
        helper.setText(R.id.tvPendingAssets,"待确认数值："+MoneyUtils.formatScale2(item.getNumber()));
        helper.setText(R.id.tvDetails,item.getBottom_str());
    }
}
