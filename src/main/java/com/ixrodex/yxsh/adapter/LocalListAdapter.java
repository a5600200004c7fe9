/*
 * Shows local listing entries as flow cards with a main picture, a name, a short description and a
 * price. The adapter keeps the context it was given for Glide and builds its image options once in
 * the constructor. convert writes each text only when that field is non-empty.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.LocalListBean;

import java.util.List;

public class LocalListAdapter extends BaseQuickAdapter<LocalListBean.ListBean, BaseViewHolder> {

    private Context context;
    RequestOptions options;

    public LocalListAdapter(Context context, @Nullable List<LocalListBean.ListBean> data) {
        super(R.layout.item_home_flow, data);
        this.context = context;
        // Images here are not cached on disk at all and appear without the fade animation;
        // bg_loading_pic covers both loading and failure.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.bg_loading_pic)
                .error(R.mipmap.bg_loading_pic)
                .dontAnimate();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalListBean.ListBean item) {
        ImageView ivBg = helper.getView(R.id.ivFlowTwoBg);
        // The image view is forced visible on every bind.
        ivBg.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getZhu_pic()).apply(options).into(ivBg);
        // Empty fields write nothing, so the view keeps whatever text it had before, whether from
        // the layout or from the row that used this view last.
        if (!TextUtils.isEmpty(item.getPrepaid_name())) {
            helper.setText(R.id.tvFlowTitle, item.getPrepaid_name());
        }
        if (!TextUtils.isEmpty(item.getJianjie())) {
            helper.setText(R.id.tvFlowMessage, item.getJianjie());
        }
        if (!TextUtils.isEmpty(item.getPrepaid_money())) {
            // The price is shown as given, after the yuan sign: "12.5" becomes "¥12.5".
            helper.setText(R.id.tvFlowMoney, "¥" + item.getPrepaid_money());
        }
    }
}
