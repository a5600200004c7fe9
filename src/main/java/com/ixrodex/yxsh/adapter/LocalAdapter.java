/*
 * Shows local content entries in one of four card styles, chosen once per adapter by the code
 * given to the constructor. Every row inflates the same y_item_local layout holding all the card
 * sections, and convert hides the unused sections and shows the ones for the current code before
 * calling one fill method for that style. The fill methods share the Glide options and the date
 * formatter kept in fields. A tap on any row opens LocalDetailActivity with the entry's id and the
 * whole entry serialized to JSON.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.LocalDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.NewLocalBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LocalAdapter extends BaseAdapter<NewLocalBean.ListBean> {

    /**
     * Shared by every image load in this adapter: disk cache of decoded images, bg_loading_pic as
     * placeholder and as error image, and no crop set here.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Fixed for the adapter's life, so all rows share one style; 1 is news, 2 is projects, 3 is
     * user, 4 is college, and any other value changes no section's visibility.
     */
    int code;

    public LocalAdapter(Context context, List<NewLocalBean.ListBean> datas, int code) {
        super(context, R.layout.y_item_local, datas, true, true);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLocalBean.ListBean item) {
        RelativeLayout rlTop = helper.getView(R.id.rlTop);
        CardView cvNews = helper.getView(R.id.cvNews);
        LinearLayout rvRightProject = helper.getView(R.id.rvRightProject);
        LinearLayout rvLeftProject = helper.getView(R.id.rvLeftProject);
        CardView cvCollege = helper.getView(R.id.cvCollege);
        RelativeLayout rlUserTop = helper.getView(R.id.rlUserTop);
        CardView cvUser = helper.getView(R.id.cvUser);
        // code selects which of the item layouts is shown
        switch (code) {
            case 1:
                setViewGoNe(rvRightProject, rvLeftProject, cvUser, rlUserTop, cvCollege);
                setViewVISIBLE(rlTop, cvNews);
                setNewLayout(helper, item);
                break;
            case 2:
                // Rows alternate by layout position: positions 0, 2, 4 use the left project layout
                // and 1, 3, 5 the right one.
                if (helper.getLayoutPosition() % 2 == 0) {
                    setViewGoNe(rlTop, cvNews, rvRightProject, cvUser, rlUserTop, cvCollege);
                    setViewVISIBLE(rvLeftProject);
                    setLeftProject(helper, item);
                } else {
                    setViewGoNe(rlTop, cvNews, rvLeftProject, cvUser, rlUserTop, cvCollege);
                    setViewVISIBLE(rvRightProject);
                    setRightProject(helper, item);
                }
                break;
            case 3:
                setViewGoNe(rlTop, cvNews, rvRightProject, rvLeftProject, cvCollege);
                setViewVISIBLE(rlUserTop, cvUser);
                setUser(helper, item);
                break;
            case 4:
                setViewGoNe(rlTop, cvNews, rvRightProject, rvLeftProject, cvUser, rlUserTop);
                setViewVISIBLE(cvCollege);
                setCollege(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the user card: cover image, logo, title and introduction, with the play icon set from
     * the entry type.
     */
    private void setUser(BaseViewHolder helper, NewLocalBean.ListBean item) {
        RoundedImageView ivBg = helper.getView(R.id.ivUserBg);
        Glide.with(mContext).load(item.getCover_map()).apply(options).into(ivBg);
        // getType() is compared with equals, so the type must not be null; "1" shows the play
        // icon, "2" hides the icon, "3" shows the voice icon, and any other value leaves
        // ivUserPlay as the previous binding left it.
        if (item.getType().equals("1")) {
            helper.setVisible(R.id.ivUserPlay, true);
            helper.setImageResource(R.id.ivUserPlay, R.mipmap.ic_to_play);
        } else if (item.getType().equals("2")) {
            helper.setVisible(R.id.ivUserPlay, false);
        } else if (item.getType().equals("3")) {
            helper.setVisible(R.id.ivUserPlay, true);
            helper.setImageResource(R.id.ivUserPlay, R.mipmap.ic_voice);
        }
        RoundedImageView ivLogo = helper.getView(R.id.rivUserLogo);
        Glide.with(mContext).load(item.getLogo_pic()).apply(options).into(ivLogo);
        // Unlike the project and college cards, title and introduction are written as given,
        // without the empty check.
        helper.setText(R.id.tvUserTitle, item.getTitle());
        helper.setText(R.id.tvUserName, item.getIntroduction());
    }

    /**
     * Follows the same type rules on iv_play. An empty title or introduction clears the view's
     * text.
     */
    private void setCollege(BaseViewHolder helper, NewLocalBean.ListBean item) {
        RoundedImageView ivBg = helper.getView(R.id.ivCollegeBg);
        Glide.with(mContext).load(item.getCover_map()).apply(options).into(ivBg);
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvCollegeTitle, item.getTitle());
        } else {
            helper.setText(R.id.tvCollegeTitle, "");
        }
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            helper.setText(R.id.tvCollegeName, item.getIntroduction());
        } else {
            helper.setText(R.id.tvCollegeName, "");
        }
        // A type other than "1", "2" or "3" leaves iv_play as the last binding of this recycled
        // row left it.
        if (item.getType().equals("1")) {
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_to_play);
        } else if (item.getType().equals("2")) {
            helper.setVisible(R.id.iv_play, false);
        } else if (item.getType().equals("3")) {
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_voice);
        }
    }

    /**
     * Fills the right-hand project card; it matches setLeftProject step for step but writes to the
     * right-hand view ids.
     */
    private void setRightProject(BaseViewHolder helper, NewLocalBean.ListBean item) {
        RoundedImageView ivBg = helper.getView(R.id.ivRightProjectBg);
        Glide.with(mContext).load(item.getCover_map()).apply(options).into(ivBg);
        // Empty titles and introductions are written as empty text so a recycled row never shows
        // an earlier entry's words.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvRightProjectTitle, item.getTitle());
        } else {
            helper.setText(R.id.tvRightProjectTitle, "");
        }
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            helper.setText(R.id.tvRightProjectName, item.getIntroduction());
        } else {
            helper.setText(R.id.tvRightProjectName, "");
        }
        RoundedImageView ivLogo = helper.getView(R.id.rvRightProjectLogo);
        Glide.with(mContext).load(item.getLogo_pic()).apply(options).into(ivLogo);
    }

    /**
     * Fills the left-hand project card, used for even layout positions when code is 2.
     */
    private void setLeftProject(BaseViewHolder helper, NewLocalBean.ListBean item) {
        RoundedImageView ivBg = helper.getView(R.id.ivLeftProjectBg);
        Glide.with(mContext).load(item.getCover_map()).apply(options).into(ivBg);
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvLeftProjectTitle, item.getTitle());
        } else {
            helper.setText(R.id.tvLeftProjectTitle, "");
        }
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            helper.setText(R.id.tvLeftProjectName, item.getIntroduction());
        } else {
            helper.setText(R.id.tvLeftProjectName, "");
        }
        RoundedImageView ivLogo = helper.getView(R.id.rvLeftProjectLogo);
        Glide.with(mContext).load(item.getLogo_pic()).apply(options).into(ivLogo);
    }

    /**
     * Fills the news card: cover, type icon, logo, title, introduction and date.
     */
    private void setNewLayout(BaseViewHolder helper, NewLocalBean.ListBean item) {
        RoundedImageView ivBg = helper.getView(R.id.iv_bg);
        Glide.with(mContext).load(item.getCover_map()).apply(options).into(ivBg);
        if (item.getType().equals("1")) {
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_to_play);
        } else if (item.getType().equals("2")) {
            helper.setVisible(R.id.iv_play, false);
        } else if (item.getType().equals("3")) {
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.mipmap.ic_voice);
        }
        RoundedImageView ivLogo = helper.getView(R.id.riv_logo);
        Glide.with(mContext).load(item.getLogo_pic()).apply(options).into(ivLogo);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_name, item.getIntroduction());
        // ctime is in seconds
        String time = item.getCtime() + "000";
        helper.setText(R.id.tv_time, format.format(new Date(Long.parseLong(time))));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The id goes under "id" and the full entry, serialized by fastjson, under "data", so the
        // detail screen gets the entry without reloading it.
        NewLocalBean.ListBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getStrategy_id());
        bundle.putString("data", JSONObject.toJSONString(item));
        ActivityUtils.startActivity(bundle, LocalDetailActivity.class);
    }

    /**
     * Sets each given view to GONE, taking up no space in the layout; it runs in the order the
     * views are given.
     */
    public void setViewGoNe(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each given view to VISIBLE; convert calls it after setViewGoNe for the sections of the
     * active style.
     */
    public void setViewVISIBLE(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
