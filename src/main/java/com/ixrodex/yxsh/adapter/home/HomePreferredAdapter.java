/*
 * Binds recommended goods to the item_home_goods layout: a picture, a name, a description, a price
 * whose leading "¥" is drawn bold at a fixed size, and one of two buy layouts chosen by the
 * is_fahuo field. Taps on the cart icon are not handled here; they are passed on to the
 * child-click listener that the adapter's owner registers.
 */
package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.HomeFragmentBean;
import com.ixrodex.yxsh.widget.RatioImageView;

import java.util.List;

/**
 * 首页的精品推荐
 */

public class HomePreferredAdapter extends BaseQuickAdapter<HomeFragmentBean.PreferenceBean, BaseViewHolder> {

    Context context;

    public HomePreferredAdapter(Context context, @Nullable List<HomeFragmentBean.PreferenceBean> data) {
        super(R.layout.item_home_goods, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFragmentBean.PreferenceBean item) {

        RatioImageView ivGoodsPic = helper.getView(R.id.ivGoodsPic);
        // This load sets no request options of its own, so it has no placeholder or error image.
        Glide.with(context).load(item.getZhu_pic()).into(ivGoodsPic);

        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.tvGoodsTitle, item.getPrepaid_name());
        }

        if (!TextUtils.isEmpty(item.getJianjie())) {
            helper.setText(R.id.tvGoodsAddress, item.getJianjie());
        }

        TextView tvGoodsMoney = helper.getView(R.id.tvGoodsMoney);
        // With a price the text is "¥ " plus the amount, as in "¥ 99", so it has at least three
        // characters and the first-character styling always applies. An empty price clears the
        // text.
        if (!TextUtils.isEmpty(item.getPrepaid_money())) {
            tvGoodsMoney.setText("¥ " + item.getPrepaid_money());
            changeTextFirstFont(tvGoodsMoney);
        } else {
            tvGoodsMoney.setText("");
        }

        ImageView iv_Shopping = helper.getView(R.id.ivHomeShoppingCart);
        TextView tvCenterGoodsBuy = helper.getView(R.id.tvCenterGoodsBuy);
        TextView tvGoodsBuy = helper.getView(R.id.tvGoodsBuy);
        // An is_fahuo value of "0" shows only the centred buy label, and any other value shows the
        // cart icon and the side buy label instead. Each branch sets all three views, so a reused
        // row never keeps the previous entry's choice.
        if (item.getIs_fahuo().equals("0")) {
            tvCenterGoodsBuy.setVisibility(View.VISIBLE);
            iv_Shopping.setVisibility(View.GONE);
            tvGoodsBuy.setVisibility(View.GONE);
        } else {
            tvCenterGoodsBuy.setVisibility(View.GONE);
            tvGoodsBuy.setVisibility(View.VISIBLE);
            iv_Shopping.setVisibility(View.VISIBLE);
        }

        // Registers the cart icon with BaseQuickAdapter so that taps reach the adapter's
        // OnItemChildClickListener along with the row position.
        helper.addOnClickListener(R.id.ivHomeShoppingCart);

    }

    /**
     * 功能描述：把字符串的第一个字符设为dp_12大小并加粗
     *
     * @param textViews 需要改变的TextView
     */
    private void changeTextFirstFont(TextView... textViews) {

        if (textViews == null) {
            return;
        }
        for (TextView textView : textViews) {
            // A view is skipped when it is null or when its trimmed text has one character or
            // fewer, as with a lone "¥". "¥ 99" passes and gets styled.
            if (textView == null || textView.getText().toString().trim().length() <= 1) {
                continue;
            }
            // The size span uses dp_12 as whole pixels. Together with the bold span it covers
            // START_POSITION up to but not including END_POSITION, which is the first character
            // only.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.dp_12));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            Spannable spanString = new SpannableString(textView.getText());
            spanString.setSpan(span, START_POSITION, END_POSITION,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(styleSpan, START_POSITION, END_POSITION,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanString);
        }

    }

    private final static int START_POSITION = 0;
    private final static int END_POSITION = 1;
}
