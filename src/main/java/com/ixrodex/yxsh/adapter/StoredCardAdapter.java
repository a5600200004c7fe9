/*
 * Shows stored-value cards. The card type picks the name, the money colour and the background
 * picture. A check mark marks the row at position, except on cards whose status is "1".
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ShopCardBean;

import java.util.List;

public class StoredCardAdapter extends BaseQuickAdapter<ShopCardBean.DepositBean, BaseViewHolder> {

	Context context;
	/**
	 * -1 matches no row, since layout positions start at 0. It is public and set by the caller,
	 * who must refresh the adapter for the check mark to move.
	 */
	public int position=-1;
	String money = "";

	public StoredCardAdapter(int layoutResId, @Nullable List<ShopCardBean.DepositBean> data,Context context) {
		super(layoutResId, data);
		this.context=context;
	}

	/**
	 * Only stores the value; no rows are rebound.
	 */
	public void setMoey(String money){
		this.money=money;

	}

	@Override
	protected void convert(BaseViewHolder helper, ShopCardBean.DepositBean item) {
		RelativeLayout relativeLayout=helper.getView(R.id.rlStore);
		// Cards with status "1" skip the check mark update entirely. Other cards show it only at
		// the selected position and clear it elsewhere, so recycled holders lose an old mark.
		if (!item.getStatus().equals("1")) {
			ImageView check=helper.getView(R.id.ivSelect);
			if(helper.getLayoutPosition()==position){
				check.setBackground(context.getResources().getDrawable(R.mipmap.ic_full_coupon_select));
			}else{
				check.setBackground(null);
			}
		}
		// Types "1", "2" and "3" each set the name, the money colour and the card background. Any
		// other type leaves those three as the holder last had them.
		switch (item.getType()) {
			case "1":
				helper.setText(R.id.tvMemberType,item.getName());
				helper.setTextColor(R.id.tvMoney,mContext.getResources().getColor(R.color.color_F3BA83));
				relativeLayout.setBackground(context.getResources().getDrawable(R.mipmap.ic_black_card));
				break;
			case "2":
				helper.setText(R.id.tvMemberType,item.getName());
				helper.setTextColor(R.id.tvMoney,mContext.getResources().getColor(R.color.color_C29435));
				relativeLayout.setBackground(context.getResources().getDrawable(R.mipmap.ic_golden_card));
				break;
			case "3":
				helper.setText(R.id.tvMemberType,item.getName());
				helper.setTextColor(R.id.tvMoney,mContext.getResources().getColor(R.color.color_818799));
				relativeLayout.setBackground(context.getResources().getDrawable(R.mipmap.ic_silver_card));
				break;
		}
		// The amount is always set last, after the type branch, with a yuan sign in front.
		helper.setText(R.id.tvMoney,"¥"+item.getK_money());
	}
}
