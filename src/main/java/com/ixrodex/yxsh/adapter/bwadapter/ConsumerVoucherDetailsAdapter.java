/*
 * Binds voucher detail entries to list rows, where each entry shows either as text or as an image
 * whose address is carried in its name field. The base adapter inflates the fixed row layout and
 * calls convert for each entry. Both views exist in every row, and convert decides which one is
 * visible, so a recycled row is switched over correctly.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.ConsumerVoucherDetailsBean;
import com.ixrodex.yxsh.widget.RatioImageView;

import java.util.List;

public class ConsumerVoucherDetailsAdapter extends BaseAdapter<ConsumerVoucherDetailsBean.IntroBean.ListBean> {
    /**
     * One options object is shared by every row. The same loading picture stands in while an image
     * loads, when the load fails, and when the name is null (Glide's fallback case).
     */
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic)
            .error(R.mipmap.bg_loading_pic)
            .fallback(R.mipmap.bg_loading_pic);
    public ConsumerVoucherDetailsAdapter(Context context, @Nullable List<ConsumerVoucherDetailsBean.IntroBean.ListBean> list) {
        super(context, R.layout.adapter_consumervocherdetails, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerVoucherDetailsBean.IntroBean.ListBean item) {
        // getType must be non-null here. Only "1" means text; any other value is treated as an
        // image. setGone(id, true) shows a view, and false removes it from layout.
        if(item.getType().equals("1")){
            helper.setGone(R.id.rivImg,false);
            helper.setGone(R.id.tvContent,true);
            helper.setText(R.id.tvContent,item.getName());
        }else{
            RatioImageView riv=helper.getView(R.id.rivImg);
            Glide.with(mContext)
                    .load(item.getName())
                    .apply(options)
                    .into(riv);
            helper.setGone(R.id.rivImg,true);
            helper.setGone(R.id.tvContent,false);
        }
    }
}
