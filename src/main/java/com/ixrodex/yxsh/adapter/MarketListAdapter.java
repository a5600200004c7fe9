/*
 * Lists currency holdings. Each row shows the name, amount held, pending amount and estimated
 * value, plus an exchange button and an asset-code button. The buttons open ExchangeActivity or
 * AssetsCodeActivity through ActivityUtils and carry the row's data in a Bundle. source is stored
 * at construction and forwarded to the asset-code screen.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.AssetsCodeActivity;
import com.ixrodex.yxsh.activity.ExchangeActivity;
import com.ixrodex.yxsh.bean.Currency;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MarketListAdapter extends CommonAdapter<Currency.ListBean> {
    private View.OnClickListener onPayClickListener;
    /**
     * Forwarded unchanged as the "str" extra when the asset-code screen opens.
     */
    private String source;

    public MarketListAdapter(Context context, List<Currency.ListBean> datas, String source) {
        super(context, R.layout.item_aesstes_view, datas);
        this.onPayClickListener = onPayClickListener;
        this.source = source;
    }

    @Override
    protected void convert(ViewHolder holder, final Currency.ListBean item, int pos) {
        holder.setText(R.id.currency_name, item.name);
        holder.setText(R.id.currency_num, "拥有量：" + MoneyUtils.formatScale2(item.number));
        holder.setText(R.id.currency_balance, "待确认数值：" + MoneyUtils.formatScale2(item.order_frozen_money));
        // A missing reference price counts as "0", so the value shown is 0. Both operands are
        // formatted to two decimals before MoneyUtils.multiply2, so rounding happens before the
        // multiplication.
        holder.setText(R.id.cankao_money, "数值价值：" + MoneyUtils.multiply2(MoneyUtils.formatScale2(TextUtils.isEmpty(item.cankao_money) ? "0" : item.cankao_money), MoneyUtils.formatScale2(item.number)));
        TextView aa = holder.getView(R.id.exchange);

        // Visibility is set in both branches because rows are recycled. Exchange is offered only
        // when is_rate is 1, and its click passes bi_id under the key "biID".
        if (item.is_rate == 1) {
            holder.setText(R.id.exchange, "兑换");
            aa.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.exchange, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("biID", item.bi_id);
                    ActivityUtils.startActivity(bundle, ExchangeActivity.class);
                }
            });
        } else {
            aa.setVisibility(View.GONE);
            holder.setText(R.id.exchange, "兑换");
        }
        // The asset-code button shows only when is_auth is the string "0", but its click listener
        // below is attached either way.
        if (item.is_auth.equals("0")) {
            holder.setVisible(R.id.assets_code, true);
        } else {
            holder.setVisible(R.id.assets_code, false);
        }
        holder.setOnClickListener(R.id.assets_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole row item goes in as a Serializable under "Currency", together with
                // source under "str".
                bundle.putSerializable("Currency", item);
                bundle.putString("str", source);
                ActivityUtils.startActivity(bundle, AssetsCodeActivity.class);
            }
        });
    }
}
