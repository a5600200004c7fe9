/*
 * Binds nearby shops to cards with a cover picture, logo, name, description, distance label and
 * collect icon. The distance arrives as a string, is shown with "m", and switches to kilometres
 * above 1000. Taps on the collect icon reach the adapter's child-click listener.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.QcbqBean;
import com.ixrodex.yxsh.utils.ImageOptions;
import com.ixrodex.yxsh.utils.MoneyUtils;

import java.util.List;

public class QcbqAdapter extends BaseAdapter<QcbqBean.ListBean> {
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic);
    public QcbqAdapter(Context context, @Nullable List<QcbqBean.ListBean> list) {
        super(context, R.layout.adapter_bwqcbq, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QcbqBean.ListBean item) {
        RoundedImageView iv_bg=helper.getView(R.id.iv_bg);
        // Only the first image is used as the cover, and an empty list starts no load for it.
        if(item.getImages().size()>0){
            Glide.with(mContext)
                    .load(item.getImages().get(0))
                    .apply(ImageOptions.getOptions())
                    .into(iv_bg);
        }
        RoundedImageView riv_bg=helper.getView(R.id.riv_logo);
        Glide.with(mContext)
                .load(item.getShop_logo())
                .apply(ImageOptions.getOptions())
                .into(riv_bg);
        helper.setText(R.id.tv_name,item.getShop_name());
        helper.setText(R.id.tv_title,item.getShop_desc_text());
        //计算距离
        if(!TextUtils.isEmpty(item.getDistance())){
            helper.setGone(R.id.tv_time,true);
            if(Double.valueOf(item.getDistance())>1000){
                String distansnce = MoneyUtils.divide(item.getDistance(),"1000"); //换算成KM
                helper.setText(R.id.tv_time,distansnce+"km");
            }else{
                helper.setText(R.id.tv_time,item.getDistance()+"m");
            }
        }else{
            helper.setGone(R.id.tv_time,false);
        }
        // getCollect must be non-null. "0" selects icon_shop_collect_select, and any other value
        // selects icon_shop_collect.
        if(item.getCollect().equals("0")){
            helper.setImageResource(R.id.iv_collect,R.mipmap.icon_shop_collect_select);
        }else{
            helper.setImageResource(R.id.iv_collect,R.mipmap.icon_shop_collect);
        }
        helper.addOnClickListener(R.id.iv_collect);
    }
}
