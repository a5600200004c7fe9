/*
 * Shows a list of image URL strings, one picture per row. Each row loads through Glide with one
 * options object, built in the constructor and shared by every row.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;

import java.util.List;

public class ShopCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	Context context;
	private final RequestOptions options;
	public ShopCategoryAdapter(Context context, @Nullable List<String> data) {
		super(R.layout.adapter_shopcategory, data);
		this.context = context;
		// Keeps images in the memory cache and stores decoded resources on disk. The loading
		// picture shows both while loading and on failure, and the fade-in animation is turned
		// off.
		options = new RequestOptions()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.placeholder(R.mipmap.bg_loading_pic)
				.error(R.mipmap.bg_loading_pic)
				.dontAnimate();
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		ImageView image = helper.getView(R.id.shopDetail);
		Glide.with(mContext).load(item).apply(options).into(image);
	}
}
