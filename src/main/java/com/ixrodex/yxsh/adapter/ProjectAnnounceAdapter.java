/*
 * Lists project announcements by title and formatted publish time.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ProjectDetailsInfo;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class ProjectAnnounceAdapter extends BaseAdapter<ProjectDetailsInfo.AnnounceInfo> {


    public ProjectAnnounceAdapter(Context context, @Nullable List data) {
        super(context, R.layout.adapter_projectannounce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailsInfo.AnnounceInfo item) {
        // tv_intr is shown only on the row at position 0 and removed from the layout on all
        // others. Both branches are needed because recycled rows keep their earlier visibility.
        if(helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_intr, true);
        }else{
            helper.setGone(R.id.tv_intr, false);
        }

        helper.setText(R.id.tv_project_name,item.getTitle());
        helper.setText(R.id.tv_time,"发布时间 "+ TimeUtil.formatTime(item.getCtime()));
    }

}
