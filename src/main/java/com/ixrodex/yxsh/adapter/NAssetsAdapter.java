/*
 * Lists the user's asset balances as striped rows, showing each name, the held amount and the
 * amount awaiting confirmation, both passed through MoneyUtils.formatScale2. The tvDetails button
 * is registered for child clicks, so the host decides what opening an asset's details does.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.MyInfoBiBean;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class NAssetsAdapter extends BaseAdapter<MyInfoBiBean.ListBean> {
    public NAssetsAdapter(Context context, int layoutResId, @Nullable List<MyInfoBiBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInfoBiBean.ListBean item) {
        // The stripe colour follows getLayoutPosition, which counts header views, so a header
        // shifts the stripes. Without headers, positions 1, 3, 5 are light grey and 0, 2, 4 are
        // white.
        if (helper.getLayoutPosition()%2==1){
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
        }else {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tvAssetsName,item.getName());
        helper.setText(R.id.tvAssetsNumber,"拥有量："+ MoneyUtils.formatScale2(item.getNumber()));
        helper.setText(R.id.tvConfirmAssetsNumber,"待确认数值："+MoneyUtils.formatScale2(item.getOrder_frozen_money()));
        // Registering tvDetails routes its taps to the adapter's item-child-click listener instead
        // of the whole-row click.
        helper.addOnClickListener(R.id.tvDetails);
    }
}
