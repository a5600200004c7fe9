/*
 * Binds asset rows with name and number text. The type string given to the constructor controls
 * the arrow icon.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.BwAssetsListResponse;

import java.util.List;

public class BwPayAssetsListAdapter extends BaseAdapter<BwAssetsListResponse.ListBean> {
    String type="";
    public BwPayAssetsListAdapter( Context context, int layoutResId,@Nullable List<BwAssetsListResponse.ListBean> data,String type) {
        super(context, layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BwAssetsListResponse.ListBean item) {
        // Only type "1" shows the arrow; any other value hides it with GONE. A null type throws on
        // the first bind.
        if(type.equals("1")){
            helper.setGone(R.id.iv_arrow,true);
        }else{
            helper.setGone(R.id.iv_arrow,false);
        }
        helper.setText(R.id.tvAssetsName,item.getName());
        helper.setText(R.id.tvAssetsNumber,item.getNumber());
    }
}
