/*
 * Binds shop goods into the adapter_shopmain row: picture, name, intro and price. It needs no
 * Context argument because Glide uses the adapter's own mContext.
 */
package com.ixrodex.yxsh.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ShopGoodsListInfo;

import java.util.List;

public class ShopMainAdapter extends BaseQuickAdapter<ShopGoodsListInfo.ListBean, BaseViewHolder> {

	private final RequestOptions options;
	public ShopMainAdapter(@Nullable List<ShopGoodsListInfo.ListBean> data) {
		super(R.layout.adapter_shopmain, data);
		options = new RequestOptions()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.placeholder(R.mipmap.bg_loading_pic)
				.error(R.mipmap.bg_loading_pic)
				.dontAnimate();
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopGoodsListInfo.ListBean item) {
		RoundedImageView rivPic=helper.getView(R.id.iv_goods_img);
		// Reads the zhu_pic field directly rather than through a getter.
		Glide.with(mContext).load(item.zhu_pic).apply(options).into(rivPic);

		helper.setText(R.id.tv_goods_name,item.getPrepaid_name());
		// Adding an empty string turns the intro into a String for setText, so a null intro shows
		// as the text null.
		helper.setText(R.id.tv_goods_intry,item.getJianjie()+"");
		helper.setText(R.id.tv_goods_price, "¥" + item.getPrepaid_money());
	}
}
