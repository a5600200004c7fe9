/*
 * Shows goods thumbnails in rounded images and borders the one selected position. Image taps are
 * reported through ImageClickListener with the thumbnail, position, name, address and goods id.
 * The selection lives in pos, which starts at -1 so nothing is highlighted, and only
 * selectCurrentItem changes it, redrawing the whole list.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.NewHomeTopBean;

import java.util.List;

public class ChainImageAdapter extends BaseAdapter<NewHomeTopBean.GoodsArrBean> {

    private final RequestOptions options;
    private int pos = -1;
    private ImageClickListener imgClickListener;

    public ChainImageAdapter( Context context, @Nullable List data) {
        super(context, R.layout.item_new_home_show, data);
        options = new RequestOptions()
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.bg_loading_pic)
                    .error(R.mipmap.bg_loading_pic).centerCrop();
    }

    @Override
    protected void convert(BaseViewHolder holder, NewHomeTopBean.GoodsArrBean item) {
        RoundedImageView imageView = holder.getView(R.id.iv_confession);

        // 选中项加边框
        if (holder.getAdapterPosition() == pos) {
            imageView.setBorderColor(0xffefcea2);
            imageView.setBorderWidth(5f);
        } else {
            // The border width is reset to zero for unselected rows so recycled views drop a
            // border left from an earlier selected row.
            imageView.setBorderWidth(0f);
        }

        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(options)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnail = item.getThumbnail();
                if(imgClickListener!=null){
                    // The position is read at tap time, not at bind time, so it reflects moves
                    // since binding. It is RecyclerView.NO_POSITION (-1) if the row is being
                    // removed.
                    imgClickListener.onImageClick(thumbnail,holder.getAdapterPosition(),item.getPrepaid_name(), item.getAddress(), item.getGoods_id());
                }
            }
        });
    }
    public void setImgClickListener(ImageClickListener imgClickListener){
        this.imgClickListener = imgClickListener;
    }


    /**
     * Passing the current position does nothing. Any other value, including -1 to clear the
     * selection, refreshes every row so both the old and the new selection redraw.
     */
    public void selectCurrentItem(int position) {
        if (position != pos) {
            pos = position;
            notifyDataSetChanged();
        }

    }

    public interface ImageClickListener{
        void onImageClick(String path, int adapterPosition, String name, String address, String goodsId);
    }
}
