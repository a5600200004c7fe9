/*
 * Draws the options of one spec group as labels, styled by each option's status: 1 is selected, 2
 * is unselected, and 3 is dimmed to 0.4 alpha and disabled.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.SkuInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AdapterDialogGoodsSpecItem extends CommonAdapter<SkuInfo.ListBean.DataBean> {

    /**
     * The group whose option list backs this adapter. The list is shared with the parent adapter,
     * so status changes made there show here after notifyDataSetChanged.
     */
    SkuInfo.ListBean skuInfo;

    public AdapterDialogGoodsSpecItem(Context context, SkuInfo.ListBean listBean) {
        super(context, R.layout.item_goods_dia_spec_item, listBean.get_data());
        skuInfo = listBean;
    }


    @Override
    protected void convert(ViewHolder holder, SkuInfo.ListBean.DataBean dataBean, int position) {
        View view = holder.getConvertView();

        holder.setText(R.id.item_guige, dataBean.getName());

        TextView textView = holder.getView(R.id.item_guige);

        // Any other status leaves the recycled view's earlier selected, alpha and enabled state
        // unchanged.
        if (dataBean.getStatus() == 1) {
            textView.setSelected(true);
            textView.setAlpha(1.0f);
            view.setEnabled(true);
        } else if (dataBean.getStatus() == 2) {
            textView.setSelected(false);
            textView.setAlpha(1.0f);
            view.setEnabled(true);
        } else if (dataBean.getStatus() == 3) {
            textView.setAlpha(0.4f);
            textView.setSelected(false);
            view.setEnabled(false);
        }


    }
}
