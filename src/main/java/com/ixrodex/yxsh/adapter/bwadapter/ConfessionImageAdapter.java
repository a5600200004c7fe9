/*
 * Shows template images and, on tap, hands the template id and image URL to the hosting
 * ConfessionSubmitActivity through selectImg. The adapter must be built with that activity as its
 * context, because the click handler casts mContext to it and any other context throws
 * ClassCastException.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.bwactivity.ConfessionSubmitActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ImgTemplateBean;

import java.util.List;

public class ConfessionImageAdapter extends BaseAdapter<ImgTemplateBean.ImgTemplateDTO> {

    private final RequestOptions options;

    public ConfessionImageAdapter( Context context, @Nullable List data) {
        super(context, R.layout.item_confession_submit, data);
        // The default brand image serves as both placeholder and error picture, and centerCrop
        // fills the view edge to edge.
        options = new RequestOptions()
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.default_brandimg)
                    .error(R.mipmap.default_brandimg).centerCrop();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgTemplateBean.ImgTemplateDTO item) {
        ImageView imageView = helper.getView(R.id.iv_confession);
        Glide.with(mContext)
                .load(item.getImg_url())
                .apply(options)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String img_url = item.getImg_url();
                // The id is a boxed Integer and is forwarded exactly as read, null included.
                Integer id = item.getTemplate_id();
                ((ConfessionSubmitActivity) mContext).selectImg(id, img_url);
            }
        });
    }

}
