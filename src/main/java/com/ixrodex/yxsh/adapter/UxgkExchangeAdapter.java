/*
 * Binds exchange rows, showing each item's name, its sum formatted by MoneyUtils.formatScale2, and
 * a selected or unselected icon. The constructor fixes a mode string. Mode "1" labels the sum as
 * an order amount and looks the row up in selectmap by its target. Any other mode uses a plain
 * amount label and looks it up by coupon id. selectmap is public and is never written here, so
 * whoever fills it must refresh the list for the icons to change.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ExchangeUxgkBean;
import com.ixrodex.yxsh.fragment.ExchangeFragment;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UxgkExchangeAdapter extends BaseAdapter<ExchangeUxgkBean.ListBean> {

    /**
     * The constructor always overwrites this default. A null argument sends every row to the
     * non-"1" branch, because "1".equals(null) is false.
     */
    private String exchangeType = "1";
    ExchangeFragment fragment;

    public UxgkExchangeAdapter(Context context, @Nullable List<ExchangeUxgkBean.ListBean> data,String exchangeType,ExchangeFragment fragment) {
        super(context, R.layout.adapter_uxgkexchange, data);
        this.exchangeType = exchangeType;
        this.fragment = fragment;
    }

    /** 选中map，方便存储后在map中查找 */
    public Map<String, ExchangeUxgkBean.ListBean> selectmap = new HashMap<>();


    @Override
    protected void convert(BaseViewHolder helper, ExchangeUxgkBean.ListBean item) {
        helper.setText(R.id.tv_title_name,item.getName());
        // Calling equals on the literal keeps a null exchangeType from throwing.
        if("1".equals(exchangeType)){
            helper.setText(R.id.tv_money,"订单金额："+ MoneyUtils.formatScale2(item.getSum()));
            // Any non-null value stored under the key counts as selected; the stored bean itself
            // is never read.
            if (selectmap.get(item.getTarget()) != null) {
                helper.setImageResource(R.id.iv_select, R.mipmap.exchange_select);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.exchange_notselect);
            }
        }else{
            helper.setText(R.id.tv_money,"金额："+MoneyUtils.formatScale2(item.getSum()));
            if (selectmap.get(item.getCoupon_id()) != null) {
                helper.setImageResource(R.id.iv_select, R.mipmap.exchange_select);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.exchange_notselect);
            }
        }

    }
}
