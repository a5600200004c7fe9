/*
 * Binds each MyAssetsBean into one asset-history row: name, time, the added amount with a plus
 * sign and the running number are copied into text views, and then the type label is rewritten
 * from the source_type code. The Context passed to the constructor is used only to load the
 * trailing icon drawable for the source types that show one. The switch covers the codes "11",
 * "21", "24", "23", "3", "28" and "29", and it resets the icon first so that reused rows stay
 * correct.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.MyAssetsBean;

import java.util.List;

public class MyAssetsAdapter extends BaseQuickAdapter<MyAssetsBean, BaseViewHolder> {

    Context context;

    public MyAssetsAdapter(int layoutResId, @Nullable List<MyAssetsBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAssetsBean item) {
        helper.setText(R.id.tvAssetsName,item.getName());
        helper.setText(R.id.tvAssetsTime,item.getCtime());
        // The plus sign is put in front of whatever string getNumber returns, so "5" shows as
        // "+5".
        helper.setText(R.id.tvAssetsAddNumber,"+"+item.getNumber());
        helper.setText(R.id.tvAssetsNumber,item.getY_number());
        // tvAssetsType first gets the item name, and that text stays only when source_type matches
        // none of the cases in the switch below.
        helper.setText(R.id.tvAssetsType,item.getName());
        TextView tvAssetsType=helper.getView(R.id.tvAssetsType);
        // Holders are recycled, so the drawables are cleared before the switch. Without this, a
        // row that showed an icon earlier would keep it for a code that has none, or for an
        // unmatched code.
        tvAssetsType.setCompoundDrawables(null, null, null, null);
        // A switch on a String calls hashCode on it, so getSource_type must not return null or
        // binding throws a NullPointerException.
        switch (item.getSource_type()){
            case "11":
                tvAssetsType.setText("红包");
                tvAssetsType.setCompoundDrawables(null, null, null, null);
                break;
            case "21":
                tvAssetsType.setText("供应商后台发放");
                tvAssetsType.setCompoundDrawables(null, null, null, null);
                break;
            case "24":
                tvAssetsType.setText("储值卡充值");
                tvAssetsType.setCompoundDrawables(null, null, null, null);
                break;
            case "23":
                tvAssetsType.setText("线下买单");
                // Codes "23", "3" and "28" each load the same add_address drawable and give it
                // bounds of its minimum size. setCompoundDrawables draws nothing for a drawable
                // whose bounds were never set.
                Drawable drawable22 = context.getResources().getDrawable(R.mipmap.add_address);
                drawable22.setBounds(0, 0, drawable22.getMinimumWidth(), drawable22.getMinimumHeight());
                tvAssetsType.setCompoundDrawables(null, null, drawable22, null);
                break;
            case "3":
                tvAssetsType.setText("订单");
                Drawable drawable = context.getResources().getDrawable(R.mipmap.add_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAssetsType.setCompoundDrawables(null, null, drawable, null);
                break;
            case "28":
                tvAssetsType.setText("数值买单");
                Drawable drawable28 = context.getResources().getDrawable(R.mipmap.add_address);
                drawable28.setBounds(0, 0, drawable28.getMinimumWidth(), drawable28.getMinimumHeight());
                tvAssetsType.setCompoundDrawables(null, null, drawable28, null);
                break;
            case "29":
                tvAssetsType.setText("商家数值买单收入");
                tvAssetsType.setCompoundDrawables(null, null, null, null);
                break;
        }
    }
}
