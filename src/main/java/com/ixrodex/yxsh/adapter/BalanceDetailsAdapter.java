/*
 * Lists balance changes; each row shows a note, a name, a signed amount, the balance after the
 * change and the time.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.BalanceDetails;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.ixrodex.yxsh.utils.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BalanceDetailsAdapter extends CommonAdapter<BalanceDetails.BalanceList>{
    String balance_rato;
    public BalanceDetailsAdapter(Context context, List<BalanceDetails.BalanceList> datas, String balance_rato) {
        super(context, R.layout.y_adapter_balancedetails, datas);
        this.balance_rato=balance_rato;
    }

    @Override
    protected void convert(ViewHolder holder, final BalanceDetails.BalanceList balanceItem, int position) {
        holder.setText(R.id.beizhu,balanceItem.getContent() );
        holder.setText(R.id.bi_name,balanceItem.getBi_name() );
        // A money_type of "1" puts a plus before the formatted amount and "2" puts a minus. For
        // example, type 2 with money 5 shows "-" followed by MoneyUtils.formatScale2 of 5. Any
        // other type leaves opt_money as the recycled row had it.
        if (balanceItem.getMoney_type().equals("1")){
            holder.setText(R.id.opt_money, "+"+MoneyUtils.formatScale2(balanceItem.getMoney()));
        }else if (balanceItem.getMoney_type().equals("2")){
            holder.setText(R.id.opt_money, "-"+MoneyUtils.formatScale2(balanceItem.getMoney()));
        }
        // The balance after the change is formatted the same way, but with no sign.
        holder.setText(R.id.y_balance, MoneyUtils.formatScale2(balanceItem.getY_balance()));
        holder.setText(R.id.createtime, TimeUtil.formatTimestamp(balanceItem.getCtime(),"yyyy-MM-dd HH:mm:ss"));
    }
}
