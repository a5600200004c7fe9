/*
 * Binds article entries to cards with a title, a cover picture and a background that cycles
 * through five drawables by position. Both text views receive the entry's title.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.SzcsBean;
import com.ixrodex.yxsh.utils.ImageOptions;

import java.text.SimpleDateFormat;
import java.util.List;

public class SzcsAdapter extends BaseAdapter<SzcsBean.ListBean> {
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic);
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public SzcsAdapter(Context context, @Nullable List<SzcsBean.ListBean> data) {
        super(context, R.layout.adapter_bwszcs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SzcsBean.ListBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvIntry,item.getTitle());

        RoundedImageView riv=helper.getView(R.id.riv_img);
        // Only the first image is loaded, and an empty list starts no load for the cover.
        if(item.getImages().size()>0){
            Glide.with(mContext)
                    .load(item.getImages().get(0))
                    .apply(ImageOptions.getOptions())
                    .into(riv);
        }
        // Position modulo 5 picks the drawable, so positions 0, 5 and 10 share one. For example,
        // position 7 gives 7 % 5 = 2, which selects the 828c8d drawable. Layout positions are
        // non-negative while bound, so one of the five branches always applies.
        if(helper.getLayoutPosition()%5==0){
            helper.setBackgroundRes(R.id.llbg,R.drawable.bg_corners_763e31_radio_5);
        }else if(helper.getLayoutPosition()%5==1){
            helper.setBackgroundRes(R.id.llbg,R.drawable.bg_corners_7a5542_radio_5);
        }else if(helper.getLayoutPosition()%5==2){
            helper.setBackgroundRes(R.id.llbg,R.drawable.bg_corners_828c8d_radio_5);
        }else if(helper.getLayoutPosition()%5==3){
            helper.setBackgroundRes(R.id.llbg,R.drawable.bg_corners_a9aaaf_radio_5);
        }else if(helper.getLayoutPosition()%5==4){
            helper.setBackgroundRes(R.id.llbg,R.drawable.bg_corners_b3b6c8_radio_5);
        }
    }
}
