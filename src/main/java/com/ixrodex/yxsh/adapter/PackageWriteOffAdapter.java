/*
 * Binds a sectioned list of write-off entries, where header rows show a shop title and logo and
 * content rows show one entry's status, validity period, name, image and count.
 * BaseSectionQuickAdapter sends each ListBean to convertHead or convert, so headers read the
 * item's header field and content rows read the DataBean held in its t field. Both paths load
 * images through Glide with the one RequestOptions built in the constructor.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.PackageWriteOffBean;

import java.util.List;

public class PackageWriteOffAdapter extends BaseSectionQuickAdapter<PackageWriteOffBean.ListBean, BaseViewHolder> {

    Context context;
    RequestOptions options;

    public PackageWriteOffAdapter(int layoutResId, int sectionHeadResId, List<PackageWriteOffBean.ListBean> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        // Shared by header and content rows: memory caching stays on but disk caching is off, so
        // an image evicted from memory is fetched again; the loading picture covers both the
        // pending and failed states, and dontAnimate shows the result without a fade.
        options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.bg_loading_pic).error(R.mipmap.bg_loading_pic).dontAnimate();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PackageWriteOffBean.ListBean item) {
        helper.setText(R.id.tvHeadTitle, item.header);
        RoundedImageView riv_brand_img = helper.getView(R.id.riv_brand_img);
        Glide.with(context).load(item.getShop_logo()).apply(options).into(riv_brand_img);
        View ivLine = helper.getView(R.id.ivLine);
        // The divider is hidden only when the header is the very first row, so the list starts
        // without a separator. Both branches are set because a recycled header view keeps its
        // previous visibility.
        if (helper.getLayoutPosition() == 0) {
            ivLine.setVisibility(View.GONE);
        } else {
            ivLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, PackageWriteOffBean.ListBean listBean) {
        PackageWriteOffBean.ListBean.DataBean dataBean = listBean.t;

        // is_start "1" takes precedence, so the entry shows the greyed background and the
        // not-started label whatever is_pass holds. Otherwise is_pass "0" gives the active
        // background with the use label, and "1" gives the greyed expired state.
        if (dataBean.getIs_start().equals("1")) {
            helper.setBackgroundRes(R.id.llContentBg, R.drawable.ic_enwrite_off);
            helper.setBackgroundRes(R.id.tvIntoStore, R.drawable.shape_666666_12);
            helper.setText(R.id.tvIntoStore, "未开始");
        } else {
            if (dataBean.getIs_pass().equals("0")) {
                helper.setBackgroundRes(R.id.llContentBg, R.drawable.ic_write_off);
                helper.setBackgroundRes(R.id.tvIntoStore, R.drawable.shape_fd0133_12);
                helper.setText(R.id.tvIntoStore, "去使用");
            } else if (dataBean.getIs_pass().equals("1")) {
                helper.setBackgroundRes(R.id.llContentBg, R.drawable.ic_enwrite_off);
                helper.setBackgroundRes(R.id.tvIntoStore, R.drawable.shape_666666_12);
                helper.setText(R.id.tvIntoStore, "已过期");
            }
        }

        // Start and end times are joined with a hyphen exactly as received, with no date
        // formatting.
        helper.setText(R.id.tvContentTime, "有限期:" + dataBean.getStart_time() + "-" + dataBean.getEnd_time());
        helper.setText(R.id.tvContentTitle, dataBean.getName());
        RoundedImageView riv_brand_img = helper.getView(R.id.riv_brand_img);
        Glide.with(context).load(dataBean.getWrite_off_pic()).apply(options).into(riv_brand_img);
        helper.setText(R.id.tvContentCount, "数量：" + dataBean.getCount());
    }
}
