/*
 * Lists course sections with a marker on the first row, the period number, the section name, the
 * duration and a formatted date.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.SectionListBean;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class SectionListAdapter extends BaseAdapter<SectionListBean.ListBean> {

    public SectionListAdapter(Context context, @Nullable List data) {
        super(context, R.layout.adapter_sectionlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionListBean.ListBean item) {

        // tv_isnew is shown only at position 0. setVisible(false) makes it invisible, so other
        // rows keep its space and their layout does not shift.
        if(helper.getLayoutPosition() == 0){
            helper.setVisible(R.id.tv_isnew,true);
        }else{
            helper.setVisible(R.id.tv_isnew,false);
        }

        helper.setText(R.id.tv_section_number,item.getPeriods());
        helper.setText(R.id.tv_name,item.getSection_name());
        helper.setText(R.id.tv_duration,"课堂时长："+item.getDuration());
        // The pattern starts with a space, so every formatted date carries a leading space.
        helper.setText(R.id.tv_time,TimeUtil.formatTimestamp(item.getCtime()," yyyy/MM/dd"));
    }

}
