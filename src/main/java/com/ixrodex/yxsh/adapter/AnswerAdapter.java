/*
 * Shows the answer options of a question, each prefixed with a letter label by position, and marks
 * the single option at selectPosition with a selected icon.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.RequestBean;

import java.util.List;

public class AnswerAdapter extends BaseAdapter<RequestBean.ListBean.OptionBean> {

    /**
     * -1 means no option is selected yet.
     */
    private int selectPosition = -1;

    /**
     * Labels are indexed by layout position: position 0 gets "A." and position 2 gets "C.".
     */
    String[] ids = {"A.", "B.", "C.", "D.", "E.", "F.", "G."};
    public AnswerAdapter(Context context, @Nullable List<RequestBean.ListBean.OptionBean> data) {
        super(context, R.layout.adapter_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RequestBean.ListBean.OptionBean item) {
        helper.setText(R.id.tv_title,ids[helper.getLayoutPosition()]+item.getName());

        if (selectPosition==helper.getLayoutPosition()){
            helper.setImageResource(R.id.iv_answer_select, R.mipmap.exchange_select);
        }else{
            helper.setImageResource(R.id.iv_answer_select, R.mipmap.icon_answer_notselect);
        }
    }

    /**
     * Sets the selected index and redraws every row, so the previous choice loses its icon.
     */
    public void setUpdateSelecte(int position){
        selectPosition=position;
        notifyDataSetChanged();
    }

}
