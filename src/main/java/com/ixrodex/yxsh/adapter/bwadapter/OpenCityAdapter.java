/*
 * Binds open-city entries to cards with a name, an intro and a background picture whose height
 * alternates between two dimensions by position. The row layout comes from the caller. The
 * picture's parent must be a RelativeLayout, because new RelativeLayout parameters with only width
 * and height replace the ones from the layout file.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.bean.bwbean.OpenCityBean;
import com.ixrodex.yxsh.utils.ImageOptions;

import java.util.List;

public class OpenCityAdapter extends BaseAdapter<OpenCityBean.ListBean> {
    public OpenCityAdapter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCityBean.ListBean item) {
        helper.setText(R.id.tvCityName,item.getName());
        helper.setText(R.id.tvCityIntry,item.getIntr());
       RoundedImageView riv= helper.getView(R.id.rivCityBg);

        Glide.with(mContext)
                .load(item.getPic())
                .apply(ImageOptions.getOptions())
                .into(riv);
        // The outer test groups positions in pairs (0–1, 2–3, 4–5…) and alternates between pairs,
        // and inside a pair even and odd positions swap heights. Traced: position 0 gives dp_170,
        // 1 gives dp_210, 2 gives dp_210, 3 gives dp_170, and 4 gives dp_170 again, repeating
        // every four. getDimension returns pixels as a float, and the int cast drops the fraction.
        if((helper.getLayoutPosition()/2)%2==0){
            if (helper.getLayoutPosition()%2==0){
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_170));
                riv.setLayoutParams(layoutParams);
            }else{
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_210));
                riv.setLayoutParams(layoutParams);
            }
        }else{
            if (helper.getLayoutPosition()%2==0){
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_210));
                riv.setLayoutParams(layoutParams);
            }else{
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_170));
                riv.setLayoutParams(layoutParams);
            }
        }
    }
}
