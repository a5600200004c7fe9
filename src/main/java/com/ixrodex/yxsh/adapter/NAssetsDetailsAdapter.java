/*
 * Renders single asset records with the name, quantity and time as labelled text, a pending or
 * confirmed status taken from is_sign, and a type label taken from the numeric type code. Codes
 * "3", "4" and "6" show the arrow and make tvType a child-click target so that those rows can be
 * opened. The other known codes hide the arrow.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.BiAssetBean;

import java.util.List;

public class NAssetsDetailsAdapter extends BaseAdapter<BiAssetBean.ListBean> {


    public NAssetsDetailsAdapter(Context context, int layoutResId, @Nullable List<BiAssetBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiAssetBean.ListBean item) {

        helper.setText(R.id.tvAssetsName,item.getName());
        helper.setText(R.id.tvAssetsNumber,"数量："+item.getNumber());
        helper.setText(R.id.tvTime,"时间："+item.getCtime());

        // is_sign "1" means pending, and any other value, including "0", is shown as confirmed. A
        // null is_sign would throw, because equals is called on it.
        if (item.getIs_sign().equals("1")){
            helper.setText(R.id.tvStatus,"待确认");
        }else {
            helper.setText(R.id.tvStatus,"已确认");
        }

        // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it GONE. An
        // unmatched code such as "11" leaves the tvType text and the arrow as the recycled holder
        // last had them.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tvType,"数值红包");
            helper.setGone(R.id.iv_arrow,false);
        }else if (item.getType().equals("2")) {
            helper.setText(R.id.tvType,"商家发放");
            helper.setGone(R.id.iv_arrow,false);
        }else if (item.getType().equals("3")) {
            helper.setText(R.id.tvType,"购买商品赠送数值");
            helper.setGone(R.id.iv_arrow,true);
            // The tvType child click is registered only for the types that show the arrow, so the
            // host can open the linked record for them.
            helper.addOnClickListener(R.id.tvType);
        }else if (item.getType().equals("4")) {
            helper.setText(R.id.tvType,"线下买单");
            helper.setGone(R.id.iv_arrow,true);
            helper.addOnClickListener(R.id.tvType);
        }else if (item.getType().equals("5")) {
            helper.setText(R.id.tvType,"签到");
            helper.setGone(R.id.iv_arrow,false);
        }else if (item.getType().equals("6")) {
            helper.setText(R.id.tvType,"数值买单支出");
            helper.setGone(R.id.iv_arrow,true);
            helper.addOnClickListener(R.id.tvType);
        }else if (item.getType().equals("7")) {
            helper.setText(R.id.tvType,"数值买单收入");
            helper.setGone(R.id.iv_arrow,false);
        }else if (item.getType().equals("8")) {
            helper.setText(R.id.tvType,"参与链购");
            helper.setGone(R.id.iv_arrow,false);
        }else if (item.getType().equals("9")) {
            helper.setText(R.id.tvType,"参与链购得到");
            helper.setGone(R.id.iv_arrow,false);
        }else if (item.getType().equals("10")) {
            helper.setText(R.id.tvType,"一键购买数值");
            helper.setGone(R.id.iv_arrow,false);
        }
    }
}
