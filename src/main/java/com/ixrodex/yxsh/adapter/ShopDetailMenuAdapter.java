/*
 * Renders a menu of plain strings in which only the row whose layout position equals selectItem is
 * highlighted, with a visible indicator line and its own background and text colours.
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

import java.util.List;

public class ShopDetailMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	/**
	 * Starts at 0, so the first row is highlighted at first; a value matching no position
	 * highlights no row.
	 */
	public int selectItem = 0;

	public void setSelectItem(int item) {
		selectItem = item;
		// Rebinds every row, so the old highlight is cleared and the new one is drawn in the same
		// pass.
		notifyDataSetChanged();
	}

	public ShopDetailMenuAdapter(int layoutResId, @Nullable List<String> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		LinearLayout llMenu = helper.getView(R.id.llSort);
		View line = helper.getView(R.id.line);
		TextView tvName = helper.getView(R.id.tvName);
		tvName.setText(item);
		// Both branches set all three views, because recycled holders would otherwise keep the
		// look of the row they showed before.
		if (selectItem == helper.getLayoutPosition()) {
			line.setVisibility(View.VISIBLE);
			llMenu.setBackgroundColor(Color.parseColor("#ffffff"));
			tvName.setTextColor(Color.parseColor("#333333"));
		} else {
			line.setVisibility(View.GONE);
			llMenu.setBackgroundColor(Color.parseColor("#F8F8F8"));
			tvName.setTextColor(Color.parseColor("#666666"));
		}
	}
}
