package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.g;
import com.bumptech.glide.load.engine.i;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.activity.bwactivity.ConfessionSubmitActivity;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.ImgTemplateBean;

import java.util.List;

/**
 * Template images for the confession submit screen; tapping one hands its id and URL to the host.
 */
public class ConfessionImageAdapter extends BaseAdapter<ImgTemplateBean.ImgTemplateDTO> {

    private final g options;

    public ConfessionImageAdapter( Context context, @Nullable List data) {
        super(context, R.layout.item_confession_submit, data);
        options = new g()
                .b(false).b(i.d)
                    .c(R.mipmap.default_brandimg)
                    .a(R.mipmap.default_brandimg).g();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgTemplateBean.ImgTemplateDTO item) {
        ImageView imageView = helper.getView(R.id.iv_confession);
        c_2.b(mContext)
                .a(item.getImg_url())
                .a(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String img_url = item.getImg_url();
                Integer id = item.getTemplate_id();
                ((ConfessionSubmitActivity) mContext).selectImg(id, img_url);
            }
        });
    }

}
