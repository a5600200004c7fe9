package com.ixrodex.yxsh.adapter.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.g;
import com.bumptech.glide.load.engine.i;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.HomeFragmentBean;

import java.util.List;

/**
 * Binds each nav entry to a title and a background picture. The image request options are built
 * once here and shared by every row.
 */
public class HomeFiveAdapter extends BaseQuickAdapter<HomeFragmentBean.NavBean, BaseViewHolder> {

    Context context;
    private g options;

    public HomeFiveAdapter(Context context, int layoutResId, @Nullable List<HomeFragmentBean.NavBean> data) {
        super(layoutResId, data);

        this.context = context;

        options = new g()
                .b(false)
                .b(i.d)
                .c(R.mipmap.icon_five_error)
                .a(R.mipmap.icon_five_error)
                .g();

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeFragmentBean.NavBean item) {

        // An empty title leaves the view's existing text in place.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvFiveTitle, item.getTitle());
        }

        // With no picture URL no request is made, so the view keeps whatever it already shows.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageView ivFiveBg = helper.getView(R.id.ivFiveBg);
            c_2.b(context).a(item.getPic())
                    .a(options)
                    .a(ivFiveBg);
        }


    }
}
