/*
 * Binds team member rows by loading the avatar into a rounded image with Glide and showing the
 * nickname, the phone and a team count line. The caller's layout must provide rivHead, tvName,
 * tvPhone and tvNumber.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.TeamListResponse;

import java.util.List;

public class BWTeamPersonListAdapter extends BaseAdapter<TeamListResponse.ListBean> {
    private final RequestOptions options;
    public BWTeamPersonListAdapter( Context context, int layoutResId,@Nullable List<TeamListResponse.ListBean> data) {
        super(context, layoutResId, data);
        // Built once and shared by all rows. RESOURCE caches the decoded, transformed image on
        // disk, and the placeholder shows while a picture loads.
        options = new RequestOptions()
                .skipMemoryCache(false) .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListResponse.ListBean item) {
        RoundedImageView riv_chain_purchase = helper.getView(R.id.rivHead);
        Glide.with(mContext)
                .load(item.getPic())
                .apply(options)
                .into(riv_chain_purchase);
        helper.setText(R.id.tvName,item.getNickname());
        helper.setText(R.id.tvPhone,item.getPhone());
        // The count is appended to the label as received, so a count of 12 shows "团队数量：12".
        helper.setText(R.id.tvNumber,"团队数量："+item.getCount());
    }
}
