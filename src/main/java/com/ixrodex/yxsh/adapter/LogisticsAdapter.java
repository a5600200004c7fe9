/*
 * Shows a shipment's tracking events as a timeline, one row per event, with a line view that joins
 * the rows. The constructor sets an empty-state layout for when there are no events. convert sets
 * each row's line ends by its position in the list, writes the event text and time, and styles the
 * first row apart from the rest, picking its icon from the shipment status given to the
 * constructor.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.LogisticsBean;
import com.ixrodex.yxsh.widget.LogisticsLineView;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter<LogisticsBean> {

    /**
     * Set once in the constructor; only the first row reads it, to choose that row's icon.
     */
    private int status;

    public LogisticsAdapter(Context context, List<LogisticsBean> datas, int status) {
        super(context, R.layout.y_item_logistics, datas, false, false);
        this.status = status;
        View empty = inflater.inflate(R.layout.y_layout_empty_logistics, null);
        setEmptyView(empty);
        setEmptyView(empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean item) {
        LogisticsLineView lineView = helper.getView(R.id.logistics_line_view);
        // A single-event list takes only this first branch, as position 0 is checked before the
        // last position.
        if (helper.getLayoutPosition() == 0) {
            lineView.setLineState(false, true);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            lineView.setLineState(true, false);
        } else {
            lineView.setLineState(false, false);
            lineView.setIcon(null);
        }

        helper.setText(R.id.tv_info, item.getContext());
        String time = item.getFtime();
        if (StringUtils.isEmpty(time)) {
            (helper).setText(R.id.tv_time, "");
            lineView.setIcon(0);
        } else {
            // time of day above the month and day
            (helper).setText(R.id.tv_time, Html.fromHtml(String.format("%s<br/><small>%s</small>",
                    time.substring(11, 16),
                    time.substring(5, 10))));
            // Only the first row, the newest event, gets the highlight colour and a status icon;
            // other rows are grey with no icon.
            if (helper.getLayoutPosition() == 0) {
                helper.setTextColor(R.id.tv_info, 0xffef294f);
                // Status 0 and 1 give icon 3, status 3 gives icon 1, status 5 gives icon 2;
                // statuses 2, 4 and any other value leave the icon as it was.
                switch (status) {
                    case 0:
                    case 1:
                        lineView.setIcon(3);
                        break;
                    case 2:
                        break;
                    case 3:
                        lineView.setIcon(1);
                        break;
                    case 4:
                        break;
                    case 5:
                        lineView.setIcon(2);
                        break;
                }
            } else {
                helper.setTextColor(R.id.tv_info, 0xff686868);
                lineView.setIcon(null);
            }
        }
    }
}
