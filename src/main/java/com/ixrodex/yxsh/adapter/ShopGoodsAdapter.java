/*
 * Fills goods rows with thumbnail, name, intro and price. Thumbnails load through Glide options
 * built once in the constructor and reused for every row.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShopGoodsListInfo;
import com.ixrodex.yxsh.widget.RatioImageView;

import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter<ShopGoodsListInfo.ListBean> {

	private final RequestOptions options;

	public ShopGoodsAdapter(Context context, @Nullable
			List<ShopGoodsListInfo.ListBean> data) {
		super(context, R.layout.adapter_shopgoods, data);
		options = new RequestOptions()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.placeholder(R.mipmap.bg_loading_pic)
				.error(R.mipmap.bg_loading_pic)
				.dontAnimate();
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopGoodsListInfo.ListBean item) {
		RatioImageView imgView=helper.getView(R.id.riv_goods_pic);
		// The thumbnail text is parsed into a Uri before loading, so it must not be null, since
		// Uri.parse throws NullPointerException on null.
		Glide.with(mContext).load(Uri.parse(item.getThumbnail())).apply(options).into(imgView);
		helper.setText(R.id.tv_goods_name,item.getPrepaid_name());
		helper.setText(R.id.tv_goods_intry,item.getJianjie());
		// The price is the stored text with a yuan sign in front and no formatting, so "12.50"
		// shows as ¥12.50.
		helper.setText(R.id.tv_goods_price,"¥"+item.getPrepaid_money());
	}
}
