/*
 * Binds business-school entries into a multi-section item layout, hiding every section except the
 * college card and filling that card from each ListBean. convert sets the visibility first and
 * then calls setCollege, which loads the cover through Glide with the shared options and picks the
 * media icon from the item's type code. A tap on a row puts the strategy id and the whole item,
 * serialized as JSON, into a Bundle and opens LocalDetailActivity.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LocalDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShangSchoolBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class BusinessSchoolAdapter extends BaseAdapter<ShangSchoolBean.ListBean> {
    public BusinessSchoolAdapter(Context context, List<ShangSchoolBean.ListBean> data) {
        super(context, R.layout.y_item_local, data, true, true);
    }

    /**
     * Shared by every row: memory caching stays on, the decoded resource is cached on disk, and
     * the loading picture is shown both while loading and when the load fails.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic);
    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    @Override
    protected void convert(BaseViewHolder helper, ShangSchoolBean.ListBean item) {
        RelativeLayout rlTop = helper.getView(R.id.rlTop);
        CardView cvNews = helper.getView(R.id.cvNews);
        LinearLayout rvRightProject = helper.getView(R.id.rvRightProject);
        LinearLayout rvLeftProject = helper.getView(R.id.rvLeftProject);
        CardView cvCollege = helper.getView(R.id.cvCollege);
        CardView cvUser = helper.getView(R.id.cvUser);
        RelativeLayout rlUserTop = helper.getView(R.id.rlUserTop);
        // Rows are recycled, so the other sections are hidden on every bind rather than once;
        // otherwise a reused view could still show a section from an earlier layout state.
        setViewGoNe(rlTop,cvNews,rvRightProject,rvLeftProject,cvUser,rlUserTop);
        setViewVISIBLE(cvCollege);
        setCollege(helper,item);
    }

    /**
     * Fills the college card: cover image, title, introduction and the media type icon.
     *
     * @param helper
     * @param item
     */
    private void setCollege(BaseViewHolder helper, ShangSchoolBean.ListBean item) {
        RoundedImageView ivCollegeBg = helper.getView(R.id.ivCollegeBg);
        Glide.with(mContext)
                .load(item.getCover_map())
                .apply(options)
                .into(ivCollegeBg);

        // An empty title or introduction clears the text of its view.
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tvCollegeTitle, item.getTitle());
        } else {
            // Writing the empty string instead of skipping the call stops a recycled row from
            // keeping the previous item's title; the same holds for the introduction below.
            helper.setText(R.id.tvCollegeTitle, "");
        }
        if(!TextUtils.isEmpty(item.getIntroduction())){
            helper.setText(R.id.tvCollegeName, item.getIntroduction());
        } else {
            helper.setText(R.id.tvCollegeName, "");
        }
        // Type "1" shows the play icon, "3" shows the voice icon and "2" hides the icon; any other
        // code leaves iv_play as the recycled view last had it.
        if (item.getType().equals("1")) {
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_to_play);
        } else if(item.getType().equals("2")){
            helper.setVisible(R.id.iv_play, false);
        } else if(item.getType().equals("3")){
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_voice);
        }
    }

    /**
     * Opens the detail page of the clicked item.
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The click position indexes the adapter's data, so the item opened is the one bound at
        // that row.
        ShangSchoolBean.ListBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getStrategy_id());
        // The detail page receives the strategy id under "id" and the full item as a fastjson
        // string under "data".
        bundle.putString("data", JSONObject.toJSONString(item));
        ActivityUtils.startActivity(bundle, LocalDetailActivity.class);
    }
    /**
     * Hides the given views.
     *
     * @param views
     */
    public void setViewGoNe(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of setViewGoNe: every view passed in is made visible.
     */
    public void setViewVISIBLE(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
