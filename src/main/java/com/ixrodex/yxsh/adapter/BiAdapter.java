/*
 * Lists items with name, amount held and frozen amount. A selected or unselected icon is drawn
 * left of the name, according to selectPosition. Callers set the choice with selectItem and read
 * it back with getSelectPosition. selectItem does not redraw, so the icons change only after the
 * adapter is notified.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.BiInfo;
import com.ixrodex.yxsh.utils.MoneyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BiAdapter extends CommonAdapter<BiInfo> {
    public BiAdapter(Context context, List<BiInfo> datas) {
        super(context, R.layout.adapter_bi, datas);
    }

    /**
     * -1 means nothing is selected.
     */
    int selectPosition = -1;

    @Override
    protected void convert(ViewHolder holder, BiInfo biInfo, int position) {

        TextView textView = holder.getView(R.id.bi_name);
        if (selectPosition == position) {
            // The icon goes to the left of the text at its intrinsic size; the other three sides
            // get no drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.select_reason), null, null, null);

        } else if (selectPosition != position) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.notselect_reason), null, null, null);
        }
        holder.setText(R.id.bi_name, biInfo.getName());
        holder.setText(R.id.bi_balance, "拥有量：" + MoneyUtils.formatScale2(biInfo.getNumber()));
        holder.setText(R.id.bi_frozen, "冻结金额：" + MoneyUtils.formatScale2(biInfo.getFrozen_mony()));


    }


    public void selectItem(int position) {
        this.selectPosition = position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

}
