/*
 * Binds asset transfer records. Type "1" shows as an outgoing transfer with address, time and a
 * fee line. Any other type shows as incoming, with the fee line hidden. Every row then gets the
 * amount and a status label.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.BwAssetsRecordResponse;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class BwAssetsRecordAdapter extends BaseAdapter<BwAssetsRecordResponse.ListBean> {
    public BwAssetsRecordAdapter( Context context, int layoutResId,@Nullable List<BwAssetsRecordResponse.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BwAssetsRecordResponse.ListBean item) {
        // getType() is dereferenced directly, so a null type throws. ctime must parse as a long,
        // or Long.valueOf throws NumberFormatException.
        if(item.getType().equals("1")){
            helper.setText(R.id.tvType,"转出");
            helper.setText(R.id.tvAddress,"转出地址："+item.getAddress());
            helper.setText(R.id.tvTime,"转出时间："+ TimeUtil.formatDateTime(Long.valueOf(item.getCtime())));
            // In this holder, setGone(id, true) makes the view VISIBLE and false makes it GONE.
            // The fee therefore shows only for outgoing records, and both branches set it so
            // recycled rows stay right.
            helper.setGone(R.id.tvFree,true);
            helper.setText(R.id.tvFree,"手续费："+item.getServer_fee());
        }else{
            helper.setText(R.id.tvType,"转入");
            helper.setText(R.id.tvAddress,"转入地址："+item.getAddress());
            helper.setText(R.id.tvTime,"转入时间："+TimeUtil.formatDateTime(Long.valueOf(item.getCtime())));
            helper.setGone(R.id.tvFree,false);
        }
        // The amount is shown unchanged for both directions.
        helper.setText(R.id.tvNumber,"数量："+item.getAmount());
        // Only statuses "0", "1" and "2" have labels; any other value clears the view.
        if(item.getStatus().equals("0")){
            helper.setText(R.id.tvStatus,"状态："+"冻结");

        }else if(item.getStatus().equals("1")){
            helper.setText(R.id.tvStatus,"状态："+"已完成");
        }else if(item.getStatus().equals("2")){
            helper.setText(R.id.tvStatus,"状态："+"操作失败");
        }else{
            helper.setText(R.id.tvStatus,"");
        }
    }
}
