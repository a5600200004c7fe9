/*
 * Binds hot-sale goods into two-column cards whose picture is wider than it is tall, and opens
 * GoodsDetailActivity with the item's prepaid id on a tap. Card sizes are worked out once from the
 * screen width when the adapter is built, then reused for every row.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.HomeHotBean;
import com.ixrodex.yxsh.utils.ImageOptions;

import java.util.List;

public class HomeHotAdapter extends BaseAdapter<HomeHotBean> {

    /**
     * Column width after 50dp of gutters: 1080px at density 3 gives (1080 − 150) / 2 = 465px.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 2;
    /**
     * Picture height at a 1.49 ratio: 465 / 1.49 ≈ 312.1, cast to 312px.
     */
    private int ivHeight = (int) (itemWidth / 1.49f);

    public HomeHotAdapter(Context context, List data) {
        super(context, R.layout.y_item_hot_sale_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        setViewSize(iv_pic, itemWidth, ivHeight);
        // -2 is WRAP_CONTENT, so each text view takes the column width and sizes its height to its
        // content.
        setViewSize(helper.getView(R.id.tv_name), itemWidth, -2);
        setViewSize(helper.getView(R.id.tv_info), itemWidth, -2);
        setViewSize(helper.getView(R.id.tv_price), itemWidth, -2);

        Glide.with(mContext)
                .load(item.getZhu_pic())
                .apply(ImageOptions.getOptions())
                .into(iv_pic);
        helper.setText(R.id.tv_name, item.getPrepaid_name());
        helper.setText(R.id.tv_info, item.getJianjie());
        helper.setText(R.id.tv_price, "¥" + item.getPrepaid_money());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putString("id", getItem(position).getPrepaid_id());
        ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);
    }

    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

}
