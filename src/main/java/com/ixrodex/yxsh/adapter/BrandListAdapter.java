/*
 * Lists brands by name and marks as selected the row whose brand_id equals that of the stored
 * selection.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.BrandInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BrandListAdapter extends CommonAdapter<BrandInfo>{
    public BrandListAdapter(Context context, List<BrandInfo> datas) {
        super(context, R.layout.y_adapter_brandlist, datas);
    }
    /**
     * Null means no brand is selected. Rows are matched by brand_id, not by object identity.
     */
    private BrandInfo selectItme;
    @Override
    protected void convert(ViewHolder holder, BrandInfo balanceItem, int position) {
        TextView textView = holder.getView(R.id.brand_name);
        textView.setText(balanceItem.getName());
        if (selectItme!=null&&balanceItem.getBrand_id().equals(selectItme.getBrand_id())){
            textView.setSelected(true);
        }else{
            textView.setSelected(false);
        }
    }

    /**
     * Does not redraw; rows show the new choice only when they are bound again.
     */
    public void setSelectItme(BrandInfo selectItme) {
        this.selectItme = selectItme;
    }

    public BrandInfo getSelectItme(){
        return selectItme;
    }
}
