/*
 * Binds records with a sender name, a recipient name, a chain address and a chain time to rows of
 * a caller-supplied layout, adding a coloured status label.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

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
        helper.setText(R.id.tv_man,item.getFromname());
        helper.setText(R.id.tv_women,item.getToname());
        helper.setText(R.id.tv_hash,item.getChain_address());
        helper.setText(R.id.tv_time, item.getChain_time());
        // Putting the literal first lets a null status go to the else branch instead of throwing.
        // Only "1" gets the first label and colour; anything else, null included, gets the second.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_state,"已上链");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#43BF00"));
        } else {
            helper.setText(R.id.tv_state,"上链中");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FD7490"));
        }
    }
}
