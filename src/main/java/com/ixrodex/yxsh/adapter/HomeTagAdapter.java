/*
 * Shows tags as rows with a background image and a name, each opening a goods list for that tag.
 * convert registers both child views as click sources, and onItemChildClick handles a click on
 * either of them the same way, starting GoodsActivity with the tag's id.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeTagBean;
import com.ixrodex.yxsh.utils.ImageOptions;

import java.util.List;

public class HomeTagAdapter extends BaseAdapter<HomeTagBean> {

    public HomeTagAdapter(Context context, List<HomeTagBean> datas) {
        super(context, R.layout.y_item_tag_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTagBean item) {
        // Both views must be registered here for onItemChildClick to run for them; a click
        // elsewhere in the row takes no part in this handler.
        helper.addOnClickListener(R.id.iv_bg)
                .addOnClickListener(R.id.tv_name);
        ImageView ivBg = helper.getView(R.id.iv_bg);
        Glide.with(mContext).load(item.getPic()).apply(ImageOptions.getOptions()).into(ivBg);
        helper.setText(R.id.tv_name, item.getName());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The handler ignores which child view was clicked, so the image and the name lead to the
        // same screen, with the tag id sent as the "tag_id" extra.
        ActivityUtils.startActivity(new Intent(mContext, GoodsActivity.class).putExtra("tag_id", getItem(position).getTag_id()));
    }
}
