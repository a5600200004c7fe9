/*
 * Binds voucher transaction records to rows of a caller-supplied layout, filling in type, amount
 * and time. An order view is shown only for some record types, and taps on it reach the adapter's
 * child-click listener.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.ConusmervoucherRecordBean;

import java.util.List;

public class ConusmerVoucherRecordAdapter extends BaseAdapter<ConusmervoucherRecordBean.ListBean> {
    public ConusmerVoucherRecordAdapter(Context context, int layoutResId, @Nullable List<ConusmervoucherRecordBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConusmervoucherRecordBean.ListBean item) {
        helper.setText(R.id.tvType,item.getName());
        // The symbol is put directly before the number, so symbol "-" and number "15" give "-15".
        helper.setText(R.id.tvNumber,item.getSymbol()+item.getNumber());
        helper.setText(R.id.tvTime,item.getCtime());
        // Only types "2", "4" and "5" get a visible, clickable order view. Every other type hides
        // it, which also resets a row recycled from one of those types.
        if(item.getType().equals("2")||item.getType().equals("4")||item.getType().equals("5")){
            helper.addOnClickListener(R.id.tvOrder);
            helper.setGone(R.id.tvOrder,true);
        }else{
            helper.setGone(R.id.tvOrder,false);
        }
    }
}
