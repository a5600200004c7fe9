/*
 * Shows recommendation cards at almost full screen width. The picture, title and info text each
 * act as a child click that opens RecommendDetailActivity. The extras carry an id and a URL taken
 * either from the life fields or from the recommend fields, plus the whole item serialised to
 * JSON.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.RecommendDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeRecommendBean;

import java.util.List;

public class HomeRecommendAdapter extends BaseAdapter<HomeRecommendBean> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存硬盘
            .placeholder(R.mipmap.bg_loading_pic);

    /**
     * Screen width less 9dp. The picture height is this width divided by 1.62: at density 3 on a
     * 1080px screen, 1080 − 27 = 1053px, and 1053 / 1.62 = 650px.
     */
    private int picWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(9);

    public HomeRecommendAdapter(Context context, List<HomeRecommendBean> data) {
        super(context, R.layout.y_item_recommend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean item) {
        helper.addOnClickListener(R.id.iv_pic)
                .addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_info);
        setViewSize(helper.getView(R.id.iv_pic), picWidth, (int) (picWidth / 1.62));
        setViewSize(helper.getView(R.id.tv_name), picWidth, -1);
        setViewSize(helper.getView(R.id.tv_info), picWidth, -1);
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext)
                .load(item.getPic())
                .apply(options)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_info, item.getInfo());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        Bundle bundle = new Bundle();
        HomeRecommendBean bean = getItem(position);
        // An empty life URL (null or "") selects the recommend id and web URL; otherwise the life
        // id and life URL are sent, so the two pairs never mix.
        if(StringUtils.isEmpty(bean.getLifeUrl())){
            bundle.putString("id", bean.getRecommend_id());
            bundle.putString("url",bean.getWebUrl());
        }else {
            bundle.putString("id", bean.getLife_id());
            bundle.putString("url", bean.getLifeUrl());
        }
        // fastjson serialises the bean through its getters, so the detail screen gets every field,
        // not just the id and URL.
        bundle.putString("data", JSONObject.toJSONString(getItem(position)));
        ActivityUtils.startActivity(bundle, RecommendDetailActivity.class);
    }

    /**
     * Height is written only when positive, so -1 leaves the layout's own height in place.
     */
    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        if (height > 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }
}
