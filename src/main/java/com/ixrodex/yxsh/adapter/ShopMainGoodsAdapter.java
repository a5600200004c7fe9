/*
 * Fills the same adapter_shopmain row as the category product rows. It shows picture, name and
 * price, and puts the intro after the share reward label.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShopGoodsListInfo;

import java.util.List;

public class ShopMainGoodsAdapter extends BaseAdapter<ShopGoodsListInfo.ListBean> {
	private final RequestOptions options;
	public ShopMainGoodsAdapter(Context context, @Nullable List<ShopGoodsListInfo.ListBean> data) {
		super(context, R.layout.adapter_shopmain, data);
		// Unlike the other adapters here, this one passes DiskCacheStrategy.ALL rather than d.
		options = new RequestOptions()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.mipmap.bg_loading_pic)
				.error(R.mipmap.bg_loading_pic)
				.dontAnimate();
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopGoodsListInfo.ListBean item) {
		RoundedImageView rivPic=helper.getView(R.id.iv_goods_img);
		Glide.with(mContext).load(item.zhu_pic).apply(options).into(rivPic);

		helper.setText(R.id.tv_goods_name,item.getPrepaid_name());
		// Here the intro text, not the two proportions, follows the share reward label.
		helper.setText(R.id.tv_goods_intry,"分享奖励:"+item.getJianjie());
		helper.setText(R.id.tv_goods_price,"¥"+item.getPrepaid_money());

	}
}
