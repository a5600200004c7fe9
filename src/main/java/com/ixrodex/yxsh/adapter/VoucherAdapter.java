/*
 * Binds voucher goods rows by loading each item's main picture with Glide and filling the title,
 * intro, brand and price text. It then registers the cart icon for child clicks. The Glide options
 * are built once in the constructor and reused for every row.
 */
package com.ixrodex.yxsh.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.bean.VoucherGoodsBean;

import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter<VoucherGoodsBean.GoodsBean, BaseViewHolder> {
    Context context;
    RequestOptions options;

    public VoucherAdapter(Context context, @Nullable List<VoucherGoodsBean.GoodsBean> data) {
        super(R.layout.item_voucher, data);
        this.context = context;
        // Disk caching is off, so a picture is fetched again unless it is still in the memory
        // cache. The loading picture serves as both placeholder and error image, and dontAnimate
        // stops a fade from playing when rows are recycled.
        options = new RequestOptions()
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.bg_loading_pic)
                    .error(R.mipmap.bg_loading_pic).dontAnimate();
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherGoodsBean.GoodsBean item) {
        ImageView imageView = helper.getView(R.id.ivVoucherBg);
        Glide.with(context).load(item.getZhu_pic()).apply(options).into(imageView);

        // Empty fields clear the view's text so recycled rows show nothing stale.
        if (!TextUtils.isEmpty(item.getPrepaid_name())){
            helper.setText(R.id.tvTitle,item.getPrepaid_name());
        }else{
            helper.setText(R.id.tvTitle,"");
        }
        if (!TextUtils.isEmpty(item.getJianjie())){
            helper.setText(R.id.tvAddress,item.getJianjie());
        }else{
            helper.setText(R.id.tvAddress,"");
        }
        if (!TextUtils.isEmpty(item.getBrand_name())){
            helper.setText(R.id.tvMessage,item.getBrand_name());
        }else{
            helper.setText(R.id.tvMessage,"");
        }
        // The price gets its "¥ " prefix only when present: "25" shows as "¥ 25", and an empty
        // value shows blank.
        if (!TextUtils.isEmpty(item.getPrepaid_money())){
            helper.setText(R.id.tvMoney,"¥ "+item.getPrepaid_money());
        }else{
            helper.setText(R.id.tvMoney,"");
        }
        // Taps on the cart icon go to the adapter's item-child click listener instead of the
        // whole-row click.
        helper.addOnClickListener(R.id.ivShoppingCart);

    }
}
