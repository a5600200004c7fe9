/*
 * Binds project entries to the item_home_project layout, loading a cover picture and a logo with
 * Glide and filling in the title, company name and a region line.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.HomeProjectBean;

import java.util.List;

public class HomeProjectAdapter extends BaseQuickAdapter<HomeProjectBean.ListBean, BaseViewHolder> {

    Context context;

    public HomeProjectAdapter(Context context, @Nullable List<HomeProjectBean.ListBean> data) {
        super(R.layout.item_home_project, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProjectBean.ListBean item) {

        RoundedImageView ivProjectBg = helper.getView(R.id.ivProjectBg);
        // Both images load without a placeholder or any request options.
        Glide.with(context).load(item.getPic()).into(ivProjectBg);

        RoundedImageView head = helper.getView(R.id.riv_user_head);
        Glide.with(context).load(item.getLogo()).into(head);

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvProjectTitle, item.getName());
        }

        if (!TextUtils.isEmpty(item.getCompany_name())) {
            helper.setText(R.id.tvProjectName, item.getCompany_name());
        }

        // The region line is built in steps: city first, then "/" and industry, then "/" and
        // category, each step reading back the text already set. City "A", industry "B" and
        // category "C" give "A/B/C", and an empty city with the same others gives "/B/C". The city
        // step always sets the text, so nothing from a reused row carries over.
        TextView projectRegion = helper.getView(R.id.tvProjectRegion);
        if (!TextUtils.isEmpty(item.getCity_name())) {
            projectRegion.setText(item.getCity_name());
        } else {
            projectRegion.setText("");
        }

        if (!TextUtils.isEmpty(item.getIndustry())) {
            projectRegion.setText(projectRegion.getText().toString() + "/" + item.getIndustry());
        }

        if (!TextUtils.isEmpty(item.getCategory())) {
            projectRegion.setText(projectRegion.getText().toString() + "/" + item.getCategory());
        }


    }
}
