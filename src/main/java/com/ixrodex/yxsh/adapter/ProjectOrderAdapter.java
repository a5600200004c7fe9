/*
 * Binds project order rows with a background picture and logo loaded through Glide, the project
 * and company names, and the total amount formatted by MoneyUtils.formatScale2.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ProjectListOrderInfo;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class ProjectOrderAdapter extends BaseQuickAdapter<ProjectListOrderInfo.ListBean, BaseViewHolder> {

    Context context;

    public ProjectOrderAdapter(Context context, @Nullable List<ProjectListOrderInfo.ListBean> data) {
        super(R.layout.item_orderlist_project, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectListOrderInfo.ListBean item) {
        RoundedImageView ivProjectBg = helper.getView(R.id.ivProjectBg);
        // No RequestOptions are applied to either image, so both loads use Glide's default caching
        // and show nothing while loading or on failure.
        Glide.with(context).load(item.getPic()).into(ivProjectBg);

        RoundedImageView ivprojectLogo = helper.getView(R.id.riv_user_head);
        Glide.with(context).load(item.getLogo()).into(ivprojectLogo);

        // Title and company are written when non-empty. Null or empty values clear the view.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tvProjectTitle, item.getName());
        } else {
            helper.setText(R.id.tvProjectTitle, "");
        }

        if (!TextUtils.isEmpty(item.getCompany_name())) {
            helper.setText(R.id.tvProjectName, item.getCompany_name());
        } else {
            helper.setText(R.id.tvProjectName, "");
        }


        // The total passes through MoneyUtils.formatScale2 directly. Unlike the title and company
        // name, it gets no empty check here.
        helper.setText(R.id.tvProjectMoney, MoneyUtils.formatScale2(item.getTotal_money()));
    }
}
