/*
 * Binds confession records showing sender, receiver, chain address, chain time and a status label
 * with its colour.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.SayLoveListResponse;

import java.util.List;

public class SayLoveListAdapter extends BaseAdapter<SayLoveListResponse.ListBean> {

    public SayLoveListAdapter(Context context, int layoutResId, @Nullable List<SayLoveListResponse.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SayLoveListResponse.ListBean item) {
        helper.setText(R.id.tv_man, item.getFromname());
        helper.setText(R.id.tv_women, item.getToname());
        helper.setText(R.id.tv_hash, item.getChain_address());
        helper.setText(R.id.tv_time, item.getChain_time());

        // Only status "1" shows the on-chain label in #43BF00. Any other value, null included,
        // shows the pending label in #FD7490. Calling equals on the constant keeps a null status
        // from throwing.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_state, "已上链");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#43BF00"));
        } else {
            helper.setText(R.id.tv_state, "上链中");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FD7490"));
        }
    }


}
