/*
 * Binds goods share cards. Each GoodsItemEntity picks one of two registered layouts by its item
 * type. convert then fills the same picture, name, intro, price and QR code views whichever layout
 * is used, so both layouts need every one of those view ids.
 */
package com.ixrodex.yxsh.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.api.ApiRequests;
import com.ixrodex.yxsh.bean.GoodsBean;
import com.ixrodex.yxsh.bean.GoodsItemEntity;
import com.ixrodex.yxsh.utils.BitmapUtil;

import java.util.List;

public class ShareGoodsAdapter extends BaseMultiItemQuickAdapter<GoodsItemEntity, BaseViewHolder> {
	public ShareGoodsAdapter(List<GoodsItemEntity> data) {
		super(data);
		// Item types 1 and 2 each map to their own layout, and the entity's type picks which one a
		// row inflates.
		addItemType(1, R.layout.y_share_goods_layout_1);
		addItemType(2, R.layout.y_share_goods_layout_2);
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodsItemEntity item) {
		// Taps on these two views go to the adapter's item-child click listener set by the host;
		// they are not handled here.
		helper.addOnClickListener(R.id.nsv)
				.addOnClickListener(R.id.riv_goods_pic);
		GoodsBean goodsBean = item.getGoodsBean();
		helper.getItemViewType();
		// 商品信息
		ImageView imageView2 = helper.getView(R.id.riv_goods_pic);
		Glide.with(mContext).load(goodsBean.getZhu_pic()).into(imageView2);
		// 标题
		helper.setText(R.id.tv_name, goodsBean.getBrand_name());
		// 描述
		helper.setText(R.id.tv_info, goodsBean.getJianjie());
		// 零售价
		helper.setText(R.id.tv_price, "¥" + goodsBean.getPrepaid_money());
		ImageView iv_q_code = helper.getView(R.id.iv_q_code);
		
		// The QR content is the share URL, then "?id=" with the prepaid id, then "&user_id=" with
		// the current user id. For share URL S, id 7 and user 3 it encodes S?id=7&user_id=3 into a
		// 130 by 130 bitmap.
		iv_q_code.setImageBitmap(BitmapUtil.createQrCode(
				goodsBean.getShareUrl()+"?id="+goodsBean.getPrepaid_id()+"&user_id="+ ApiRequests.getUserId(),
				130, 130));
	}
	
	
}
