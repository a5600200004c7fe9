/*
 * Binds one course row: the cover loaded by Glide with the shared ImageOptions, the course name,
 * the intro text and a coming-soon label that depends on status.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ClassStoreBean;
import com.ixrodex.yxsh.utils.ImageOptions;

import java.util.List;

/**
 * 课程列表：封面、课程名、简介；status 为 "2" 的课程显示"敬请期待"
 */
public class ClassListAdapter extends BaseAdapter<ClassStoreBean.ListBean> {

    public ClassListAdapter(Context context, List<ClassStoreBean.ListBean> data) {
        super(context, R.layout.adapter_classlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStoreBean.ListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getClass_pic()).apply(ImageOptions.getOptions()).into(ivPic);
        helper.setText(R.id.tv_name, item.getClass_name());
        helper.setText(R.id.tv_intro, item.getClass_intr());
        // setGone with true shows the label; any other status, null included, hides it, and
        // because it is set on every bind a recycled row never keeps an old label.
        helper.setGone(R.id.tv_soon, "2".equals(item.getStatus()));
    }
}
