/*
 * Binds feed posts to one of three card layouts chosen by the post's image count, then fills in
 * title, intro, read count, date and images. The multi-type delegate set in the constructor maps
 * each post to a type number, and the registered layouts turn that number into a view. convert
 * switches on the same number to know which image views exist. Every card after the first gets a
 * negative top margin, so it overlaps the card above.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.DyBean;
import com.ixrodex.yxsh.info.SystemInfo;
import com.ixrodex.yxsh.utils.ImageOptions;
import com.ixrodex.yxsh.utils.TimeUtil;

import java.util.List;

public class NearDyAdapter extends BaseAdapter<DyBean> {

    /**
     * These fields hold the image views of the row currently being bound. Each bind overwrites
     * them before use, so they carry nothing from one row to the next.
     */
    private RoundedImageView rivImg;
    private RoundedImageView rivImg2;
    private RoundedImageView rivImg3;
    public NearDyAdapter(Context context, @Nullable List data) {
        // The layout passed here is the same one registered for type 1.
        super(context,R.layout.adapter_neardy,data);
        setMultiTypeDelegate(new MultiTypeDelegate<DyBean>() {
            @Override
            protected int getItemType(DyBean dyBean) {
                return resolveItemType(dyBean);
            }
            /**
             * 返回dyBean的数据类型的常量
             *
             * @param dyBean
             */
            protected int resolveItemType(DyBean dyBean) {
                // getImages must be non-null. Counts map as 1→1, 2→2 and 3→3. A post with no
                // images, or with four or more, falls through to type 1, so a post with five
                // images shows only the first.
                if(dyBean.getImages().size()==1){
                    return 1;
                }else if(dyBean.getImages().size()==2){
                    return 2;
                }else if(dyBean.getImages().size()==3){
                    return 3;
                }
                return 1;
            }
        });
        //注册布局类型(完成匹配)
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.adapter_neardy)
                .registerItemType(2, R.layout.adapter_neardy1)
                .registerItemType(3, R.layout.adapter_neardy2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DyBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvIntry,item.getIntr());
        helper.setText(R.id.tvNumber,"阅读量："+item.getCount());
        helper.setText(R.id.tvTime, TimeUtil.formatMillisString(item.getCtime(), "yyyy-MM-dd"));
        // These cases must match the numbers returned by resolveItemType and registered above,
        // because a type with no case binds no images.
        switch (helper.getItemViewType()) {
            case 1:
                rivImg=helper.getView(R.id.riv_img);
                // Type 1 also covers posts with no images. In that case clear cancels any pending
                // load and drops a picture left over from a recycled row. Unlike the other cases,
                // no ImageOptions are applied here.
                if(item.getImages().size()>0){
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .into(rivImg);
                }else{
                    Glide.with(mContext).clear(rivImg);
                }
                break;
            case 2:
                rivImg=helper.getView(R.id.riv_img);
                rivImg2= helper.getView(R.id.riv_img2);
                // A type 2 post holds exactly two images, so this check passes under the current
                // mapping. It only matters if the mapping changes.
                if(item.getImages().size()>1){
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .apply(ImageOptions.getOptions())
                            .into(rivImg);
                    Glide.with(mContext)
                            .load(item.getImages().get(1))
                            .apply(ImageOptions.getOptions())
                            .into(rivImg2);
                }
                break;
            case 3:
                rivImg=helper.getView(R.id.riv_img);
                rivImg2= helper.getView(R.id.riv_img2);
                rivImg3= helper.getView(R.id.riv_img3);
                // The same holds for type 3, whose posts hold exactly three images.
                if(item.getImages().size()>2){
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .apply(ImageOptions.getOptions())
                            .into(rivImg);
                    Glide.with(mContext)
                            .load(item.getImages().get(1))
                            .apply(ImageOptions.getOptions())
                            .into(rivImg2);
                    Glide.with(mContext)
                            .load(item.getImages().get(2))
                            .apply(ImageOptions.getOptions())
                            .into(rivImg3);
                }
                break;
        }
        // The cast works only while llbg is the item's root view, the direct child of the
        // RecyclerView. The first card gets a top margin of 0, and every later card gets
        // SystemInfo.dp2px(-25) to overlap the card above. Both branches set the margin, so
        // recycled views are reset.
        if(helper.getLayoutPosition()==0){
            LinearLayout llBg=helper.getView(R.id.llbg);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llBg.getLayoutParams();
            params.topMargin = 0;
            llBg.setLayoutParams(params);
        }else{
            LinearLayout llBg=helper.getView(R.id.llbg);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llBg.getLayoutParams();
            params.topMargin = SystemInfo.dp2px(-25);
            llBg.setLayoutParams(params);
        }
    }
}
