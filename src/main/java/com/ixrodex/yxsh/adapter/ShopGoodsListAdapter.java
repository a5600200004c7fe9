/*
 * Shows hot-sale goods with picture, name, share reward and price, using a layout id the caller
 * supplies. The first row sits flush, and each later row gets a negative top margin so it overlaps
 * the row above it.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ShopInfo;
import com.ixrodex.yxsh.info.SystemInfo;

import java.util.List;

public class ShopGoodsListAdapter extends BaseAdapter<ShopInfo.ListBean.HotSaleBean> {

	private final RequestOptions options;

	public ShopGoodsListAdapter(Context context, int layoutResId, @Nullable List<ShopInfo.ListBean.HotSaleBean> data) {
		super(context, layoutResId, data);
		// No dontAnimate call here, unlike the other goods adapters, so Glide's default transition
		// still plays.
		options = new RequestOptions()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.placeholder(R.mipmap.bg_loading_pic)
				.error(R.mipmap.bg_loading_pic);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopInfo.ListBean.HotSaleBean item) {

		RoundedImageView goodPic = helper.getView(R.id.riv_img);

		Glide.with(mContext).load(item.getZhu_pic()).apply(options).into(goodPic);

		//标题
		helper.setText(R.id.tv_shop_name, item.getPrepaid_name());

		//分享
		helper.setText(R.id.tv_shop_intr, "分享奖励：" + item.getZ_proportion() + "+" + item.getMasonry_proportion());

		helper.setText(R.id.tvMoney, "¥" + item.getPrepaid_money());

		// The margin is set in both branches because a recycled holder keeps its last params. Row
		// 0 gets a margin of 0, and every later row is pulled up by 25dp converted to pixels.
		if (helper.getLayoutPosition() == 0) {
			LinearLayout noTwo = helper.getView(R.id.llbg);
			// The cast works only if llbg is the item's root view, whose layout params the
			// RecyclerView supplies.
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) noTwo.getLayoutParams();
			layoutParams.topMargin = 0;
			noTwo.setLayoutParams(layoutParams);
		} else {
			LinearLayout noTwo = helper.getView(R.id.llbg);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) noTwo.getLayoutParams();
			layoutParams.topMargin = SystemInfo.dp2px(-25f);
			noTwo.setLayoutParams(layoutParams);
		}

	}
}
