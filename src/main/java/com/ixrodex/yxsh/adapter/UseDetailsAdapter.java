/*
 * Lists the usage records of a stored card. Every row shows the shop name passed to the
 * constructor, plus the record's own name, time and amount.
 */
package com.ixrodex.yxsh.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.StoredDetailBean;

import java.util.List;

public class UseDetailsAdapter extends BaseQuickAdapter<StoredDetailBean.RecordBean, BaseViewHolder> {
    String shopName;
    public UseDetailsAdapter(int layoutResId, @Nullable List<StoredDetailBean.RecordBean> data, String shopName) {
        super(layoutResId, data);
        this.shopName=shopName;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoredDetailBean.RecordBean item) {
        helper.setText(R.id.tvShoopName,shopName);
        helper.setText(R.id.tvShoopType,item.getName());
        helper.setText(R.id.tvShoopTime,item.getCtime());
        // Type "2" shows the amount in black and every other type in a red tone. Both branches set
        // the colour so a recycled row never keeps the other one, and the type must not be null,
        // since equals is called on it.
        if(item.getType().equals("2")){
            helper.setText(R.id.tvShoopMoney,item.getMoney());
            helper.setTextColor(R.id.tvShoopMoney,Color.parseColor("#000000"));
        }else{
            helper.setText(R.id.tvShoopMoney,item.getMoney());
            helper.setTextColor(R.id.tvShoopMoney,Color.parseColor("#EF294F"));
        }
    }
}
