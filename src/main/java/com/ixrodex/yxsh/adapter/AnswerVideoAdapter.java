/*
 * Shows a list of videos, each with a cover image, an optional title, and a play icon plus status
 * text chosen from is_see_video. Cover images load through Glide using one RequestOptions built in
 * the constructor and shared by all rows.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.AnswerVideoBean;

import java.util.List;

public class AnswerVideoAdapter extends BaseQuickAdapter<AnswerVideoBean.ListBean, BaseViewHolder> {
    Context mContext;
    RequestOptions options;

    public AnswerVideoAdapter(@Nullable List<AnswerVideoBean.ListBean> data,Context context) {
        super(R.layout.item_answer_video, data);
        mContext=context;
        // The memory cache stays on and decoded resources are cached on disk. The loading picture
        // is shown both while loading and on error.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerVideoBean.ListBean item) {

        // A null or empty title leaves the text view as it was, so a recycled row may still show
        // the previous item's title.
        if (!TextUtils.isEmpty(item.getTitle()))helper.setText(R.id.tvVideoTitle,item.getTitle());

        RoundedImageView ivUserBg = helper.getView(R.id.ivUserBg);
        Glide.with(mContext).load(item.getPic()).apply(options).into(ivUserBg);
        ImageView ivUserPlay = helper.getView(R.id.ivUserPlay);

        // "1" shows the play icon with a watched label, "2" a close icon with a not-unlocked
        // label, and "3" the play icon with a not-watched label. Any other value keeps the
        // recycled row's icon and text.
        if(item.getIs_see_video().equals("1")){
            ivUserPlay.setImageResource(R.mipmap.ic_to_play);
            helper.setText(R.id.tvVideoStatus,"已观看");

        }else if(item.getIs_see_video().equals("2")){
            ivUserPlay.setImageResource(R.mipmap.ic_close);
            helper.setText(R.id.tvVideoStatus,"未解锁");

        }else if(item.getIs_see_video().equals("3")){
            ivUserPlay.setImageResource(R.mipmap.ic_to_play);
            helper.setText(R.id.tvVideoStatus,"未观看");

        }

    }
}
