package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e.g;
import com.bumptech.glide.load.engine.i;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.GoodsDetailActivity;
import com.ixrodex.yxsh.bean.HomeListLocalBean;
import com.ixrodex.yxsh.utils.PreferencesUtil;

import java.util.List;

/**
 * 首页的本地生活
 */

public class HomeLocalGoodsAdapter extends BaseQuickAdapter<HomeListLocalBean.ListBean.AdditionalBean, BaseViewHolder> {

    private Context context;

    g options;

    public HomeLocalGoodsAdapter(Context context, @Nullable List<HomeListLocalBean.ListBean.AdditionalBean> data) {
        super(R.layout.item_localgoods, data);
        this.context = context;
        options = new g()
                .b(false)
                .b(i.d)
                .c(R.mipmap.bg_loading_pic)
                .a(R.mipmap.bg_loading_pic)
                .g();

    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeListLocalBean.ListBean.AdditionalBean item) {

        // Without a thumbnail a fixed local icon is loaded, and the shared request options are not
        // applied to it.
        RoundedImageView ivflowtwo = helper.getView(R.id.ivGppds);
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            c_2.b(context).a(item.getThumbnail())
                    .a(options)
                    .a(ivflowtwo);
        } else {
            c_2.b(context).a(Integer.valueOf(R.mipmap.icon_local_null)).a(ivflowtwo);
        }


        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.tvTitle, item.getPrepaid_name());
        }

        // The row is clickable only for items with a prepaid id. The item is stored as the view's
        // tag and read back on click, so the id comes from the row bound to that view.
        if (!TextUtils.isEmpty(item.getPrepaid_id())) {
            final LinearLayout llGoods = helper.getView(R.id.llGoods);
            llGoods.setTag(item);
            llGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeListLocalBean.ListBean.AdditionalBean shop = (HomeListLocalBean.ListBean.AdditionalBean) view.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shop.getPrepaid_id());
                    // The event label comes from the captured item, while the id comes from the
                    // tag.
                    StatService.onEvent(context, "from_shop", item.getPrepaid_name());
                    // The purchase source is stored before the detail screen starts. Its value is
                    // the same as the event id.
                    PreferencesUtil.putString("buy_source", "from_shop");
                    ActivityUtils.startActivity(bundle, GoodsDetailActivity.class);

                }
            });
        }
    }
}
