/*
 * Shows one fixed card per list element and reads nothing from the Integer items, so only their
 * count matters. The cards stack with top margins that make each one after the first overlap the
 * card above.
 */
package com.ixrodex.yxsh.adapter.bwadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.base.BaseAdapter;
import com.ixrodex.yxsh.info.SystemInfo;

import java.util.List;

public class SzxhAdapter extends BaseAdapter<Integer>{
    private final RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.bg_loading_pic);
    public SzxhAdapter(Context context, @Nullable List<Integer> data) {
        super(context, R.layout.adapter_szxh, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The RecyclerView.LayoutParams cast works only while llbg is the item's root view. The
        // first card sits SystemInfo.dp2px(10) below the top, and later cards get
        // SystemInfo.dp2px(-30). Both branches assign the margin, so a recycled view never keeps
        // the other value.
        if(helper.getLayoutPosition()==0){
           LinearLayout llbg=helper.getView(R.id.llbg);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llbg.getLayoutParams();
            params.topMargin = SystemInfo.dp2px(10);
            llbg.setLayoutParams(params);
        }else{
            LinearLayout llbg=helper.getView(R.id.llbg);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llbg.getLayoutParams();
            params.topMargin = SystemInfo.dp2px(-30);
            llbg.setLayoutParams(params);
        }
    }
}
