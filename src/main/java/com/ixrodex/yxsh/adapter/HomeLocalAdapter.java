/*
 * Binds local-feature goods into square two-column cards, and shows a dedicated empty layout when
 * the list has no entries. An entry with an empty name is drawn as a placeholder card with a hint
 * and no picture or text. Tapping a card opens GoodsDetailActivity only when the entry carries a
 * prepaid id.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeLocalBean;

import java.util.List;

public class HomeLocalAdapter extends BaseAdapter<HomeLocalBean> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存硬盘
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic)
            .centerCrop();

    private int itemWidth;

    public HomeLocalAdapter(Context context, List<HomeLocalBean> data) {
        super(context, R.layout.y_item_local_feature_list, data);
        // The adapter shows this view in place of rows when the data list is empty.
        setEmptyView(inflater.inflate(R.layout.y_local_feature_empty_layout, null));
        // Same two-column width as the other home lists: (screen width − 50dp) / 2.
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLocalBean item) {
        setViewSize(helper.getView(R.id.rl), itemWidth, itemWidth);
        setViewSize(helper.getView(R.id.tv_name), itemWidth, -2);
        setViewSize(helper.getView(R.id.tv_info), itemWidth, -2);

        // A blank name marks a placeholder slot; StringUtils.isEmpty treats null and "" alike.
        if (StringUtils.isEmpty(item.getPrepaid_name())) {
            helper.setVisible(R.id.tv_hint, true);
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            // A recycled row may still have a load in flight from an earlier item. Clearing the
            // request and the drawable stops that picture from appearing in the placeholder card.
            Glide.with(mContext).clear(iv_pic);
            iv_pic.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_price, "");
            helper.setText(R.id.tv_info, "");
        } else {
            helper.setVisible(R.id.tv_hint, false);
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            Glide.with(mContext)
                    .load(item.getZhu_pic())
                    .apply(options)
                    .into(iv_pic);
            helper.setText(R.id.tv_name, item.getPrepaid_name());
            // The price is shown as the raw string, without the yen prefix the other home lists
            // add.
            helper.setText(R.id.tv_price, item.getPrepaid_money());
            helper.setText(R.id.tv_info, item.getJianjie());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        String prepaid_id = getItem(position).getPrepaid_id();
        // Entries without an id are skipped, so tapping them does nothing.
        if (!StringUtils.isEmpty(prepaid_id)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", prepaid_id);
            ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
        }
    }

    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

}
