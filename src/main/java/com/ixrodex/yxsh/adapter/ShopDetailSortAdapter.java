/*
 * Draws a category menu from beans, showing each title and highlighting only the row whose layout
 * position equals the public position field.
 */
package com.ixrodex.yxsh.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.ShopCategoryListInfo;

import java.util.List;

public class ShopDetailSortAdapter extends BaseQuickAdapter<ShopCategoryListInfo.ListBean, BaseViewHolder> {

	/**
	 * Public and changed directly with no refresh. Callers must notify the adapter after changing
	 * it, or the highlight stays where it was; it starts at 0, the first row.
	 */
	public int position=0;

	public ShopDetailSortAdapter(int layoutResId, @Nullable
			List<ShopCategoryListInfo.ListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShopCategoryListInfo.ListBean item) {
		LinearLayout llMenu=helper.getView(R.id.llSort);
		View line=helper.getView(R.id.line);
		TextView tvName=helper.getView(R.id.tvName);
		tvName.setText(item.getTitle());
		// Every bind rewrites the line, the background and the text colour in both branches, so a
		// recycled holder never carries an old highlight into another row.
		if(position==helper.getLayoutPosition()){
			line.setVisibility(View.VISIBLE);
			llMenu.setBackgroundColor(Color.parseColor("#ffffff"));
			tvName.setTextColor(Color.parseColor("#333333"));
		}else {
			line.setVisibility(View.GONE);
			llMenu.setBackgroundColor(Color.parseColor("#F8F8F8"));
			tvName.setTextColor(Color.parseColor("#666666"));
		}
	}
}
