/*
 * Lists a shop's goods under headings in one list. A delegate sorts each RightBean into a title
 * row or a product row. Each type has its own registered layout, and convert fills only the views
 * of the layout chosen for that row.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.RightBean;

import java.util.List;

public class ShopDetailsCategoryAdapter extends BaseAdapter<RightBean> {
	private final RequestOptions options;

	public ShopDetailsCategoryAdapter(Context context, List<RightBean> data) {
		// This layout id goes to the base class, but the delegate's registered layouts below
		// decide what each row actually inflates.
		super(context, R.layout.shop_goods_item_title, data);
		options = new RequestOptions()
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.placeholder(R.mipmap.bg_loading_pic)
				.error(R.mipmap.bg_loading_pic)
				.dontAnimate();
		// The delegate is asked for every position to choose the view type, and so the layout,
		// before convert binds that row.
		setMultiTypeDelegate(new MultiTypeDelegate<RightBean>() {
			@Override
			protected int getItemType(RightBean entity) {
				return resolveItemType(entity);
			}

			// 1: title row, 2: product row
			protected int resolveItemType(RightBean entity) {
				if (entity.isTitle()) {
					return 1;
				} else {
					return 2;
				}
			}
		});

		// These type ids must match the values resolveItemType returns and the cases handled in
		// convert.
		getMultiTypeDelegate().registerItemType(1, R.layout.shop_goods_item_title)
				.registerItemType(2, R.layout.adapter_shopmain);
	}



	@Override
	protected void convert(BaseViewHolder helper, RightBean item) {
		switch (helper.getItemViewType()) {
			case 1:
				helper.setText(R.id.tv_title, item.getTitleName());
				break;
			case 2:
				RoundedImageView goodPic = helper.getView(R.id.iv_goods_img);
				Glide.with(mContext).load(item.getZhu_pic()).apply(options).into(goodPic);
				helper.setText(R.id.tv_goods_name, item.getPrepaid_name());
				// The reward line puts the label before two proportions joined by a plus, so
				// proportions 5 and 2 show as 5+2.
				helper.setText(R.id.tv_goods_intry, "分享奖励:" + item.getZ_proportion() + "+" + item.getMasonry_proportion());
				helper.setText(R.id.tv_goods_price, "¥" + item.getPrepaid_money());
				// Taps on the add button go to the adapter's item-child click listener, so the
				// host can find the product by its position.
				helper.addOnClickListener(R.id.ivAddGoods);
				break;
			default:
				break;
		}
	}
}
