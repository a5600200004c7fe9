/*
 * Lists refund reasons with a left-hand icon that marks the one selected row. The adapter keeps a
 * single selected index, selectItem changes it, and convert compares each row's position against
 * it.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ReasonBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RefundReasonAdapter extends CommonAdapter<ReasonBean> {
    /**
     * -1 means nothing is selected, so no position matches and every row shows the unselected
     * icon.
     */
    int selectPosition = -1;

    public RefundReasonAdapter(Context context, List<ReasonBean> datas) {
        super(context, R.layout.adapter_refundreason, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReasonBean item, int position) {
        TextView tv_refund_reason = (TextView) holder.getView(R.id.tv_refund_reason);

        // Only the row whose position equals selectPosition gets the selected icon; all others are
        // reset to the unselected one, so a recycled row never keeps a stale mark.
        if (selectPosition == position) {
            tv_refund_reason.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.select_reason), null, null, null);//画在左边
        } else {
            tv_refund_reason.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.notselect_reason), null, null, null);//画在左边
        }

        holder.setText(R.id.tv_refund_reason, item.getName());
    }


    /**
     * Only stores the index; the rows redraw their icons the next time convert runs for them.
     */
    public void selectItem(int position) {
        selectPosition = position;
    }


    public int getSelectPosition() {
        return this.selectPosition;
    }
}
