/*
 * Binds goods entries into rows of y_adapter_good_list, filling name, short description, price and
 * brand text. The main picture is loaded by URI into a Fresco SimpleDraweeView.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.GoodsInfo;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter<GoodsInfo.GoodsBean> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存硬盘
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic)
            .dontAnimate();

    public GoodsListAdapter(Context context, List<GoodsInfo.GoodsBean> data) {
        super(context, R.layout.y_adapter_good_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo.GoodsBean item) {
        helper.setText(R.id.goods_name,item.getPrepaid_name());
        helper.setText(R.id.prepaid_explain,item.getJianjie());
        // The price is the yen sign, a space and the raw string from the bean, e.g. "¥ 99.00" for
        // "99.00", with no number formatting.
        helper.setText(R.id.goods_price,"¥ "+item.getPrepaid_money());
        helper.setText(R.id.brand_name,item.getBrand_name());
        SimpleDraweeView imageView = helper.getView(R.id.goods_img);
        imageView.setImageURI( item.getZhu_pic());
    }
}
